/*
 * Shows a confirmation screen for the character held in the shared CreateSiyaCharacterEntity
 * singleton. It shows avatar, name, ID, tag chips, greeting, overview, instant replies and a post
 * (text plus a three-column image grid), with images taken from the CreateSiyaImgListEntity
 * singleton. initView sizes the card, creates the grid adapter and builds the tags. onResume
 * rebinds every field from the singleton and asks the presenter to generate the greeting, overview
 * or instant replies if they are empty. Text watchers write each edit straight back into the
 * singleton and then rerun updateBirthEnabled, which decides whether the birth button is
 * clickable. Clicks go through one shared CreateAITrueActClickRestriction instance that holds the
 * presenter, and onPause clears stream calls and releases media playback.
 */
package com.teltero.create.view.activity;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.common.reflect.TypeToken;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.audio.MediaManager;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.net.SiyaAIGeneratorStreamCall;
import com.teltero.api.utils.GenderSwitchTools;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.been.create.RoleTypeEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.adapter.CreateTrueImgListAdp;
import com.teltero.create.clicklisten.CreateAITrueActClickRestriction;
import com.teltero.create.contract.CreateAITrueActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROFlowLayout;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.passwordview.tools.DensityUtil;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import me.jessyan.autosize.utils.AutoSizeUtils;
import presenter.CreateAITrueActPresenter;

/**
 * 确认生成
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/create_true/teltero/activity/")
public class CreateAITrueActivity extends CreateAITrueActContract.View {
    /**
     * Filled by inject(); read by validateInputs, showGreeting and refreshEmptyInstantReplies, and
     * handed to the shared click listener in initOnClicked.
     */
    @Inject
    protected CreateAITrueActPresenter presenter;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(6099)
    TELTEROTextView titleBarCenterTv;
    @BindView(6100)
    TELTEROImageView titleBarIcon;
    @BindView(6105)
    TELTEROTextView titleBarSubmitTv;
    @BindView(6106)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.create_ai_true_bg_img)
    TELTEROImageView createAiTrueBgImg;
    @BindView(R2.id.create_true_title_card_layout)
    LinearLayout createTrueTitleCardLayout;
    @BindView(5446)
    CardView createTrueTitleLayout;
    @BindView(R2.id.create_true_icon_img)
    TELTERORoundImageView createTrueIconImg;
    @BindView(R2.id.create_true_name_tv)
    TELTEROTextView createTrueNameTv;
    @BindView(R2.id.create_true_id_tv)
    TELTEROTextView createTrueIdTv;
    @BindView(R2.id.create_true_id_img)
    TELTEROImageView createTrueIdImg;
    @BindView(R2.id.create_true_introduce_try_loading)
    AVLoadingIndicatorView createTrueIntroduceTryLoading;
    @BindView(R2.id.create_true_introduce_try_loading_layout)
    RelativeLayout createTrueIntroduceTryLoadingLayout;
    @BindView(R2.id.create_true_introduce_img)
    TELTEROImageView createTrueIntroduceImg;
    @BindView(R2.id.create_true_introduce_tv)
    TELTEROEditText createTrueIntroduceTv;
    @BindView(R2.id.create_true_sign_tv)
    TELTEROTextView createTrueSignTv;
    @BindView(R2.id.create_true_sign_img)
    TELTEROImageView createTrueSignImg;
    @BindView(R2.id.create_true_sex_img)
    TELTEROImageView createTrueSexImg;
    @BindView(R2.id.create_true_sex_tv)
    TELTEROTextView createTrueSexTv;
    @BindView(R2.id.create_true_explain_layout)
    TELTEROFlowLayout createTrueExplainLayout;
    @BindView(R2.id.create_true_overview_img)
    TELTEROImageView createTrueOverviewImg;
    @BindView(R2.id.create_true_explain_tv)
    TELTEROEditText createTrueExplainTv;
    @BindView(R2.id.create_true_overview_try_loading)
    AVLoadingIndicatorView createTrueOverviewTryLoading;
    @BindView(R2.id.create_true_overview_try_loading_layout)
    RelativeLayout createTrueOverviewTryLoadingLayout;
    @BindView(5344)
    RecyclerView createAiTrueBodyImg;
    @BindView(R2.id.create_true_trends_clear)
    TELTEROImageView createTrueTrendsClear;
    @BindView(R2.id.create_true_item_month_tv)
    TELTEROTextView createTrueItemMonthTv;
    @BindView(R2.id.create_true_item_year_tv)
    TELTEROTextView createTrueItemYearTv;

    @BindView(R2.id.create_true_voice_layout)
    LinearLayout createTrueVoiceLayout;
    @BindView(R2.id.create_true_voice_tv)
    TELTEROTextView createTrueVoiceTv;

    @BindView(R2.id.create_true_trends_null_tv)
    TELTEROTextView createTrueTrendsNullTv;
    @BindView(R2.id.create_true_quick_reply_layout)
    LinearLayout createTrueQuickReplyLayout;
    @BindView(5438)
    TELTEROImageView createTrueQuickReplyTv;
    @BindView(R2.id.create_true_item_text_tv)
    TELTEROTextView createTrueItemTextTv;
    @BindView(R2.id.create_true_birth_tv)
    TELTEROTextView createTrueBirthTv;
    @BindView(5437)
    RelativeLayout avLoadingIndicatorViewLayout;
    @BindView(5436)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @BindView(5439)
    TELTEROImageView createTrueQuickReplyTryImg;
    @BindView(R2.id.create_true_data_layout)
    LinearLayout createTrueDataLayout;
    @BindView(5448)
    LinearLayout createTrueNullLayout;
    @BindView(R2.id.create_true_trends_null_loading_layout)
    RelativeLayout createTrueTrendsNullLoadingLayout;
    @BindView(R2.id.create_true_trends_null_loading)
    AVLoadingIndicatorView createTrueTrendsNullLoading;

    boolean initialized = true;
    /**
     * Created in initImageList; until then it is null, so updateBirthEnabled and refreshImageList
     * must not run earlier.
     */
    private CreateTrueImgListAdp adapter;

    /**
     * One editor per instant reply, in the same order as the entity's reply list;
     * showInstantReplies rebuilds it and saveInstantReplies reads it, so editor i always maps to
     * reply i.
     */
    ArrayList<TELTEROEditText> instantReplyViews = new ArrayList<>();

    /**
     * Loads the body crop image as the screen background, preferring the local path and falling
     * back to the uploaded URL when the local path is empty; the map entry is dereferenced
     * directly, so it must exist when this runs.
     */
    private void loadBackground() {
        CreateSiyaImgListEntity.CreateImgEntity entity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance()
                .getHashMap().get("CREATE_SIYA_IMG_BODY_CROP_TYPE");
        Glide.with(createAiTrueBgImg.getContext())
                .load(TextUtils.isEmpty(entity.getLocalPicUrl()) ? entity.getUpLoadPicUrl() : entity.getLocalPicUrl())
                .transition(new DrawableTransitionOptions().crossFade()).into(createAiTrueBgImg);
    }

    /**
     * Acts only on a non-null, empty list: it adds the AI body image, or the plain body image if
     * that key is absent, preferring each entry's local path. For example, a post with two URLs is
     * left as is, while an empty list gets one cell. With neither image present the list stays
     * empty.
     */
    private static void appendBodyImage(ArrayList<String> imgList) {
        if (imgList != null && imgList.size() == 0) {
            CreateSiyaImgListEntity.CreateImgEntity bodyImg = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance()
                    .getHashMap().get("CREATE_SIYA_IMG_BODY_AI_TYPE");
            if (bodyImg == null)
                bodyImg = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance()
                        .getHashMap().get("CREATE_SIYA_IMG_BODY_TYPE");
            if (bodyImg != null) {
                imgList.add(TextUtils.isEmpty(bodyImg.getLocalPicUrl()) ? bodyImg.getUpLoadPicUrl() : bodyImg.getLocalPicUrl());
            }
        }
    }

    /**
     * Each empty field triggers its own generation request, so both the overview and the greeting
     * can be requested in the same pass; fields that already have text are left alone.
     */
    private void validateInputs(CreateSiyaCharacterEntity entity) {
        if (TextUtils.isEmpty(entity.getOverview())) {
            presenter.generateOverview();
        }

        if (TextUtils.isEmpty(entity.getGreeting())) {
            presenter.generateGreeting();
        }
    }

    /**
     * Three columns across the screen less 48dp. For example, a 1080px screen at density 3 gives
     * (1080 - 144) / 3 = 312px per cell. The adapter is created here, and updateBirthEnabled and
     * refreshImageList dereference it, so this must run before either.
     */
    private void initImageList() {
        int width = (DensityUtil.getScreenWidth(this) - AutoSizeUtils.dp2px(this, 48)) / 3;
        ArrayList<String> imgList = new ArrayList<>();
        // The list is new and empty here, so the grid starts with the body image whenever one is
        // stored.
        appendBodyImage(imgList);
        /**适配器**/
        adapter = new CreateTrueImgListAdp(imgList, width);
        // Span count 3 matches the division by 3 used for the cell width above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        createAiTrueBodyImg.setLayoutManager(gridLayoutManager);
        createAiTrueBodyImg.setAdapter(adapter);
    }

    /**
     * Renders the replies first so their editors exist. If every reply is empty, the presenter is
     * asked to generate them and true is returned. An empty list also counts, because the loop
     * never runs and allNull stays true. For example, ["", "hi"] returns false and rerenders,
     * while [] or ["", ""] returns true.
     */
    private boolean refreshEmptyInstantReplies() {
        /**判断数据是否是空值**/
        showInstantReplies();
        boolean allNull = true;
        // The list is iterated directly, so the entity must hold a non-null reply list.
        ArrayList<String> replies = CreateSiyaCharacterEntity.createSiyaInstance().getInstantReplies();
        for (String reply : replies) {
            if (!TextUtils.isEmpty(reply)) {
                allNull = false;
            }
        }

        if (allNull) {
            presenter.generateInstantReplies();
            return true;
        }
        showInstantReplies();
        return false;
    }

    /**
     * Builds the tag list in a fixed order: role (type "3"), MBTI (type "1"), then sun sign (type
     * "2"). Each tag is added only when its source value is present. The list replaces the
     * entity's tags and is rendered immediately through showTags.
     */
    private void buildTags(CreateSiyaCharacterEntity entity) {
        /**创建对象并设置值**/
        ArrayList<CreateSiyaCharacterEntity.CreateSiyaCharacterTags> tags = new ArrayList<>();
        ArrayList<RoleTypeEntity> roleList = entity.getCharacter().getRoleList();
        if (roleList != null && roleList.size() > 0) {
            CreateSiyaCharacterEntity.CreateSiyaCharacterTags roleTag = new CreateSiyaCharacterEntity.CreateSiyaCharacterTags();
            roleTag.setType("3");
            // Only the first role counts; appending "" turns the role type into its string form.
            roleTag.setValue(roleList.get(0).getRoleType() + "");
            tags.add(roleTag);
        }

        if (!TextUtils.isEmpty(entity.getCharacter().getMbti())) {
            CreateSiyaCharacterEntity.CreateSiyaCharacterTags mbtiTag = new CreateSiyaCharacterEntity.CreateSiyaCharacterTags();
            mbtiTag.setType("1");
            mbtiTag.setValue(entity.getCharacter().getMbti());
            tags.add(mbtiTag);
        }

        if (entity.getCharacter().getSunSign() != null) {
            CreateSiyaCharacterEntity.CreateSiyaCharacterTags sunSignTag = new CreateSiyaCharacterEntity.CreateSiyaCharacterTags();
            sunSignTag.setType("2");
            // Stored as a string, but showTags parses it back with Integer.parseInt to index
            // CONSTELLATION_TYPE, so it must be a valid index.
            sunSignTag.setValue(entity.getCharacter().getSunSign() + "");
            tags.add(sunSignTag);
        }
        entity.setTag(tags);
        showTags(tags);
    }

    /**
     * Takes a JSON array of strings; a null or empty string yields an empty list. The body image
     * is then added only if no URL came through, and the result replaces the adapter's data. For
     * example, "[]" parses to an empty list, gains the body image, and the grid shows one cell.
     */
    private void refreshImageList(String resultData) {
        ArrayList<String> multimediaUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(resultData)) {
            multimediaUrls = GsonTools.getInstance().fromJson(resultData, new TypeToken<List<String>>() {
            }.getType());
        }
        appendBodyImage(multimediaUrls);

        adapter.refresh(multimediaUrls);
    }

    /**
     * Runs on every keystroke in any reply editor and rebuilds the entity's whole reply list from
     * the editors' current text, in display order.
     */
    private void saveInstantReplies() {
        ArrayList<String> replies = new ArrayList<>();
        for (TELTEROEditText instantReplyView : instantReplyViews) {
            replies.add(instantReplyView.getText().toString());
        }

        CreateSiyaCharacterEntity.createSiyaInstance().setInstantReplies(replies);
    }

    /**
     * The cap is maxLength, or the value's own length when that is already longer, so text set
     * afterwards is not cut by the filter. For example, max 100 with a 40-char value gives a cap
     * of 100; with a 130-char value it gives 130.
     */
    private static InputFilter[] lengthFilters(int maxLength, int valueLength) {
        InputFilter[] filters = new InputFilter[1];
        if (valueLength < maxLength) {
            filters[0] = new InputFilter.LengthFilter(maxLength);
        } else {
            filters[0] = new InputFilter.LengthFilter(valueLength);
        }
        return filters;
    }

    /**
     * Same cap rule as lengthFilters, but it also records maxLength as the view's tag when the
     * value is under the cap, and clears the tag when the value already reaches or exceeds it.
     */
    private static InputFilter[] lengthFilterWithTag(int maxLength, int valueLength, TELTEROEditText instantReply) {
        InputFilter[] filters = new InputFilter[1];
        if (valueLength >= maxLength) {
            instantReply.setTag(null);
            filters[0] = new InputFilter.LengthFilter(valueLength);
        } else {
            instantReply.setTag(maxLength);
            filters[0] = new InputFilter.LengthFilter(maxLength);
        }
        return filters;
    }

    /**
     * Shows the empty-post hint when the singleton post has no content and its media list is null
     * or empty, and hides it otherwise. For example, content "" with urls [a] hides it. The
     * singleton's post must be non-null here.
     */
    public void updateTrendsNullTip(boolean currentState) {
        if (TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getPost().getContent())) {
            if (CreateSiyaCharacterEntity.createSiyaInstance().getPost().getMultimediaUrls() == null) {
                createTrueTrendsNullTv.setVisibility(View.VISIBLE);
            } else if (CreateSiyaCharacterEntity.createSiyaInstance().getPost().getMultimediaUrls().size() == 0) {
                createTrueTrendsNullTv.setVisibility(View.VISIBLE);
            } else {
                createTrueTrendsNullTv.setVisibility(View.GONE);
            }
        } else {
            createTrueTrendsNullTv.setVisibility(View.GONE);
        }
    }

    /**
     * CreateAITrueActContract.View
     */
    @Override
    public CreateAITrueActPresenter getPresenter() {
        return presenter;
    }

    /**
     * @param characterTags 设置attrLayout
     */
    public void showTags(ArrayList<CreateSiyaCharacterEntity.CreateSiyaCharacterTags> characterTags) {
        // Cleared first so repeated calls rebuild the chips instead of adding duplicates.
        createTrueExplainLayout.removeAllViews();

        // A voice chip goes first, ahead of all tags, when the entity has a voice with a non-empty
        // voiceId.
        if (CreateSiyaCharacterEntity.createSiyaInstance().getVoice() != null &&
                !TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getVoice().getVoiceId())) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 4dp margin on every side of each chip.
            params.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4),
                    AutoSizeUtils.dp2px(this, 4));

            @SuppressLint("InflateParams") View mView = LayoutInflater.from(this).inflate(R.layout.create_human_attr_launcher_layout, null);
            createTrueExplainLayout.addView(mView, params);
        }

        // A null tag list still leaves the voice chip in place.
        if (characterTags == null) {
            return;
        }

        for (int i = 0; i < characterTags.size(); i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4), AutoSizeUtils.dp2px(this, 4),
                    AutoSizeUtils.dp2px(this, 4));
            @SuppressLint("InflateParams") View mView = LayoutInflater.from(this).inflate(R.layout.create_attr_item_true_layout, null);
            TELTEROTextView mText = mView.findViewById(R.id.create_attr_true_tv);
            // Every tag chip gets the same hollow gray background and thirty_white text.
            mView.findViewById(R.id.create_attr_item_true_layout).setBackgroundResource(R.drawable.base_shape_attr_hollow_new_gray);
            mText.setTextColor(mText.getContext().getResources().getColor(R.color.thirty_white));
            //设置第一个类型LAUNCHER
            if (characterTags.get(i).getType().contains("0")) {
                int index = Arrays.asList(VariableConfig.CHAT_LAUNCHER_VALUE).indexOf(characterTags.get(i).getValue());
                mText.setText(VariableConfig.CHAT_LAUNCHER[index]);
                createTrueExplainLayout.addView(mView, params);
            } else if (characterTags.get(i).getType().contains("2")) {
                // The value is parsed as an int and used directly as an index into
                // CONSTELLATION_TYPE.
                mText.setText(VariableConfig.CONSTELLATION_TYPE[Integer.parseInt(characterTags.get(i).getValue())]);
                createTrueExplainLayout.addView(mView, params);
            } else if (characterTags.get(i).getType().contains("3")) {
                // The text comes from the entity's current first role description, not from the
                // tag's value; with no roles, no chip is added for this tag.
                ArrayList<RoleTypeEntity> roleList = CreateSiyaCharacterEntity.createSiyaInstance().getCharacter().getRoleList();
                if (roleList == null) {
                    roleList = new ArrayList<>();
                }
                if (roleList.size() > 0) {
                    mText.setText(roleList.get(0).getRoleDesc());
                    createTrueExplainLayout.addView(mView, params);
                }
            } else {
                mText.setText(characterTags.get(i).getValue());
                createTrueExplainLayout.addView(mView, params);
            }
        }
    }

    /**
     * @param post 绑定朋友圈数据
     */
    public void bindPost(CreateSiyaCharacterEntity.CreateSiyaPost post) {
        // With no post, the grid still gets an empty list, so it falls back to the body image, and
        // the text view shows its empty state.
        if (post == null) {
            refreshImageList(GsonTools.getInstance().toJson(new ArrayList<>()));
            createTrueTrendsNullTv.setVisibility(View.VISIBLE);
            createTrueItemTextTv.setNullText();
            updateTrendsNullTip(false);
            return;
        }

        // Media URLs are serialized to JSON and parsed back by refreshImageList, which also
        // applies the body image fallback.
        if (post.getMultimediaUrls() != null) {
            refreshImageList(GsonTools.getInstance().toJson(post.getMultimediaUrls()));
        } else {
            refreshImageList(GsonTools.getInstance().toJson(new ArrayList<>()));
        }


        // Empty content shows the hint and empty text. Otherwise the hint and the post's loading
        // layout are hidden and the content is shown.
        if (TextUtils.isEmpty(post.getContent())) {
            createTrueTrendsNullTv.setVisibility(View.VISIBLE);
            createTrueItemTextTv.setNullText();
        } else {
            createTrueTrendsNullTv.setVisibility(View.GONE);
            createTrueItemTextTv.setText(post.getContent());
            createTrueTrendsNullLoadingLayout.setVisibility(View.GONE);
        }
        // Reads the singleton's post rather than the argument, and its result overwrites the hint
        // visibility set just above.
        updateTrendsNullTip(false);
    }

    @Override
    public void inject(ActivityComponent activityComponent) {
        // Fills the presenter field; this must happen before any method here touches presenter.
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initOnClicked() {
        /***初始化点击事件**/
        CreateAITrueActClickRestriction.getInstance().initPresenter(presenter);
        createTrueBirthTv.setOnClickListener(CreateAITrueActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(CreateAITrueActClickRestriction.getInstance());
        createTrueIntroduceImg.setOnClickListener(CreateAITrueActClickRestriction.getInstance());
        createTrueSignImg.setOnClickListener(CreateAITrueActClickRestriction.getInstance());
        createTrueTrendsClear.setOnClickListener(CreateAITrueActClickRestriction.getInstance());
        createTrueVoiceLayout.setOnClickListener(CreateAITrueActClickRestriction.getInstance());
        createTrueQuickReplyTv.setOnClickListener(CreateAITrueActClickRestriction.getInstance());
        createTrueQuickReplyTryImg.setOnClickListener(CreateAITrueActClickRestriction.getInstance());
        createTrueOverviewImg.setOnClickListener(CreateAITrueActClickRestriction.getInstance());

        /***编辑框监听**/
        createTrueIntroduceTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty edit is stored as "" rather than null. The button state is then
                // recomputed on every change, including the change fired when showGreeting sets
                // text.
                if (!TextUtils.isEmpty(s.toString())) {
                    CreateSiyaCharacterEntity.createSiyaInstance().setGreeting(s.toString());
                } else {
                    CreateSiyaCharacterEntity.createSiyaInstance().setGreeting("");
                }
                updateBirthEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /***编辑框监听**/
        createTrueExplainTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the greeting watcher: the overview is stored as typed, empty
                // becomes "", and the button state is recomputed.
                if (!TextUtils.isEmpty(s.toString())) {
                    CreateSiyaCharacterEntity.createSiyaInstance().setOverview(s.toString());
                } else {
                    CreateSiyaCharacterEntity.createSiyaInstance().setOverview("");
                }
                updateBirthEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    protected void initView() {
        super.initView();
        /**调用adjust接口 确认TrueActivity页面**/
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "CR-0027进入确认出生页");
        // The title card is pushed down by half the screen height; for example, a 2400px screen
        // gives a 1200px top margin.
        int screenHeight = DensityUtil.getScreenHeight(this);
        int cardLayoutHeight = (int) (screenHeight * 0.5);
        LinearLayout.LayoutParams linearLayout = (LinearLayout.LayoutParams) createTrueTitleLayout.getLayoutParams();
        linearLayout.topMargin = cardLayoutHeight;
        createTrueTitleLayout.setLayoutParams(linearLayout);
        /**导航栏**/
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        // Must precede onResume's bindPost and updateBirthEnabled, which both use the adapter.
        initImageList();

        CreateSiyaCharacterEntity entity = CreateSiyaCharacterEntity.createSiyaInstance();
        // The cropped head image is optional. If absent, the avatar is left as it is; if loading
        // fails, the default avatar is shown.
        CreateSiyaImgListEntity.CreateImgEntity entity1 = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance()
                .getHashMap().get("CREATE_SIYA_IMG_HEAD_CROP_TYPE");
        /**判空**/
        if (entity1 != null) {
            Glide.with(createTrueIconImg.getContext())
                    .load(TextUtils.isEmpty(entity1.getLocalPicUrl()) ? entity1.getUpLoadPicUrl() : entity1.getLocalPicUrl())
                    .error(R.mipmap.base_ic_default_avr)
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(createTrueIconImg);
        }

        // getBasic() is dereferenced directly, so the entity's basic info must be set before this
        // screen opens.
        createTrueNameTv.setText(entity.getBasic().getName());
        createTrueIdTv.setText("ID:" + entity.getBasic().getSiyaId());
        // Rebuilds and stores the entity's tags each time the view is initialized, overwriting any
        // earlier tag list.
        buildTags(entity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**停止请求**/
        SiyaAIGeneratorStreamCall.clear();
        MediaManager.getInstance().release();
    }

    @Override
    protected void onResume() {
        super.onResume();

        CreateSiyaCharacterEntity entity = CreateSiyaCharacterEntity.createSiyaInstance();
        // Order here: background, post, texts, generation requests, gender, replies, then a final
        // button state check after all bindings.
        loadBackground();

        bindPost(entity.getPost());

        // Setting the texts fires the field watchers, which write the same values back to the
        // entity and call updateBirthEnabled. validateInputs then only generates fields that are still
        // empty.
        showOverview(entity.getOverview());
        showGreeting(entity.getGreeting());

        validateInputs(entity);
        /**判空**/
        if (entity.getBasic().getGender() != null) {
            GenderSwitchTools.getInstance().init(createTrueSexImg, entity.getBasic().getGender());
            GenderSwitchTools.getInstance().initText(createTrueSexTv, entity.getBasic().getGender(), entity.getBasic().getCustomizeGender());
        }

        refreshEmptyInstantReplies();
        // Recomputed last so the button reflects every field bound above.
        updateBirthEnabled();
    }

    /**
     * CreateAITrueActContract.View
     */
    @Override
    public void setGreetingLoading(boolean loading) {
        super.setGreetingLoading(loading);
        // While loading, the retry icon switches to its not_try image and stops taking clicks; it
        // is restored when loading is false.
        createTrueIntroduceImg.setImageResource(loading ? R.mipmap.create_ai_update_call_not_try :
                R.mipmap.create_ai_update_call_try);
        createTrueIntroduceImg.setEnabled(!loading);
    }

    /**
     * CreateAITrueActContract.View
     */
    @Override
    public void setGreetingEnabled(boolean buttonEnabled) {
        super.setGreetingEnabled(buttonEnabled);
        // When disabled, the greeting editor is locked and its loading overlay is shown over it.
        createTrueIntroduceTv.setEnabled(buttonEnabled);
        createTrueIntroduceTryLoadingLayout.setVisibility(buttonEnabled ? View.GONE : View.VISIBLE);
    }

    /**
     * CreateAITrueActContract.View
     */
    @Override
    public void setOverviewLoading(boolean saving) {
        // Same as setGreetingLoading, applied to the overview retry icon.
        super.setOverviewLoading(saving);
        createTrueOverviewImg.setImageResource(saving ? R.mipmap.create_ai_update_call_not_try :
                R.mipmap.create_ai_update_call_try);
        createTrueOverviewImg.setEnabled(!saving);
    }

    /**
     * 设置布局
     *
     * @return int
     */
    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_ai_true_activity;
    }

    /**
     * CreateAITrueActContract.View
     */
    @Override
    public void setOverviewEnabled(boolean recording) {
        super.setOverviewEnabled(recording);
        // When disabled, the overview editor is locked and its loading overlay is shown.
        createTrueExplainTv.setEnabled(recording);
        createTrueOverviewTryLoadingLayout.setVisibility(recording ? View.GONE : View.VISIBLE);
    }

    /**
     * CreateAITrueActContract.View
     *
     * @param title 设置看板开场白
     */
    @Override
    public void showGreeting(String title) {
        // Null becomes "". The filter is set before the text so a preset greeting longer than 100
        // chars is kept whole; for example, 120 chars gives a cap of 120.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        createTrueIntroduceTv.setFilters(lengthFilters(100, title.length()));
        createTrueIntroduceTv.setText(title);
        // The presenter is told the greeting that is now shown.
        presenter.updateGreeting(title);
    }

    /**
     * CreateAITrueActContract.View
     *
     * @param voiceId
     * @param duration 声音展示
     */
    @Override
    public void showVoice(String voiceId, Long duration) {
        // An empty voiceId hides the row and clears its tag. Otherwise the row is shown, the label
        // reads the duration plus "s" (12 gives "12s"), the label is stored as the text view's
        // tag, and voiceId is stored as the layout's tag.
        if (TextUtils.isEmpty(voiceId)) {
            createTrueVoiceLayout.setVisibility(View.GONE);
            createTrueVoiceLayout.setTag(null);
        } else {
            createTrueVoiceLayout.setVisibility(View.VISIBLE);
            String value = duration + "s";
            createTrueVoiceTv.setText(value);
            createTrueVoiceTv.setTag(value);
            createTrueVoiceLayout.setTag(voiceId);
        }
    }

    /**
     * CreateAITrueActContract.View
     * 设置快捷回复
     */
    @Override
    public void showInstantReplies() {
        // Rebuilds the reply editors from the entity and hides the reply loading indicator, with
        // one inflated row per reply.
        super.showInstantReplies();
        createTrueQuickReplyLayout.removeAllViews();
        instantReplyViews.clear();
        avLoadingIndicatorViewLayout.setVisibility(View.GONE);
        ArrayList<String> replies = CreateSiyaCharacterEntity.createSiyaInstance().getInstantReplies();
        for (String reply : replies) {
            @SuppressLint("InflateParams") View mView = LayoutInflater.from(this).inflate(R.layout.create_true_reply_item, null);
            createTrueQuickReplyLayout.addView(mView);
            TELTEROEditText mTv = mView.findViewById(R.id.create_true_reply_tv);
            instantReplyViews.add(mTv);
            mTv.setText(reply);
            // Cap 100, or the reply's own length if it is longer; the tag marks editors that are
            // still under the cap.
            mTv.setFilters(lengthFilterWithTag(100, reply.length(), mTv));
            // The watcher is attached after setText, so filling the editor does not write back to
            // the entity.
            mTv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit rewrites the whole reply list from all editors, then refreshes the
                    // button state.
                    saveInstantReplies();
                    updateBirthEnabled();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    /**
     * CreateAITrueActContract.View
     *
     * @param message 设置看板信息
     */
    @Override
    public void showOverview(String message) {
        // Null becomes ""; the cap is 300 or the text's own length if longer. Unlike showGreeting,
        // this does not notify the presenter.
        if (TextUtils.isEmpty(message)) {
            message = "";
        }
        createTrueExplainTv.setFilters(lengthFilters(300, message.length()));
        createTrueExplainTv.setText(message);
    }

    /**
     * CreateAITrueActContract.View
     */
    @Override
    public void setReplyTryEnabled(boolean visible) {
        super.setReplyTryEnabled(visible);
        // visible true hides the spinner, shows the try icon and enables the retry button; false
        // does the reverse.
        avLoadingIndicatorViewLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        createTrueQuickReplyTryImg.setImageResource(visible ? R.mipmap.create_ai_update_call_try :
                R.mipmap.create_ai_update_call_not_try);
        createTrueQuickReplyTryImg.setEnabled(visible);
    }

    @Override
    public void updateBirthEnabled() {
        // allNull becomes false as soon as any reply is empty, so it stays true only when every
        // reply has text or the list is empty.
        boolean allNull = true;
        /**判断数据**/
        ArrayList<String> replies = CreateSiyaCharacterEntity.createSiyaInstance().getInstantReplies();
        for (String reply : replies) {
            if (TextUtils.isEmpty(reply)) {
                allNull = false;
            }
        }

        // The intent extra must be present, since equals is called on it. Outside create mode, the
        // button is enabled unless the grid is empty and the post text is also empty.
        if (!getIntent().getStringExtra("INTENT_HUMAN_DYNAMIC_KEY")
                .equals("INTENT_HUMAN_DYNAMIC_CREATE")) {

            createTrueBirthTv.setEnabled(!(adapter.getData().size() <= 0 && TextUtils.isEmpty(createTrueItemTextTv.getText())));
        } else {
            // In create mode the button needs a greeting, an overview, a post image or post text,
            // and no empty reply. For example, greeting "Hi", overview "x", one image and replies
            // ["a", ""] leaves the button disabled.
            createTrueBirthTv.setEnabled(!(TextUtils.isEmpty(createTrueIntroduceTv.getText().toString())
                    || TextUtils.isEmpty(createTrueExplainTv.getText().toString())
                    || (adapter.getData().size() <= 0 && TextUtils.isEmpty(createTrueItemTextTv.getText())) ||
                    !allNull));
        }
    }


}
