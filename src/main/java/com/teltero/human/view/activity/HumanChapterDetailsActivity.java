/*
 * Drives the chapter create-and-edit form: each editor's watcher copies its text into the
 * presenter's chapter entity and then re-evaluates completeness, which restyles the agreement
 * button, while showMissingField uses the same checks to pick a field to focus. The show and
 * set-generating overrides fill editors from the text passed in and toggle the try buttons and
 * loading overlays. Two static singletons are shared beyond this class: a map of cropped images
 * keyed by crop type, synced into the entity by showCropImages, and a character entity that also
 * receives the overview; onDestroy resets both. View tags carry state between methods: the title
 * counter's tag says whether the title fits its byte limit, and each capped editor's tag holds the
 * length that triggers a toast. initView must create the chapter entity and run updateTitleCount
 * before anything reads the entity or that tag.
 */
package com.teltero.human.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.net.SiyaAIGeneratorStreamCall;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.been.dynamic.LevelConfig;
import com.teltero.been.human.HumanChapterCreateEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.human.R;
import com.teltero.human.clicklisten.HumanChapterActClickRestriction;
import com.teltero.human.contract.HumanChapterDetailsActContract;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.wang.avi.AVLoadingIndicatorView;

import toast.ToastUtils;
import presenter.HumanChapterPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Screen for creating or editing a chapter. Editors feed the presenter's chapter entity, and
 * isChapterComplete decides whether the agreement button is enabled.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/human_chapter/teltero/activity/")
public class HumanChapterDetailsActivity extends HumanChapterDetailsActContract.View {

    /**
     * ButterKnife fills each annotated field with the view whose resource id is given in the
     * annotation, so a field is null until that binding has run.
     */
    @BindView(6505)
    TELTEROImageView titleBarIcon;
    @BindView(6513)
    TELTEROShadeTextView titleBarTv;
    @BindView(6507)
    TELTEROTextView titleBarLeftTv;
    @BindView(6504)
    TELTEROTextView titleBarCenterTv;
    @BindView(6512)
    TELTEROTextView titleBarSubmitTv;
    @BindView(6511)
    TELTEROImageView titleBarSubmitImg;
    @BindView(5281)
    TELTEROImageView baseTitleBackImg;
    @BindView(5282)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(5283)
    LinearLayout baseTitleBarGroup;
    @BindView(5848)
    TELTEROTextView humanChapterResetIconImg;
    @BindView(5854)
    TELTEROTextView humanChapterNumTv;
    @BindView(5853)
    TELTEROImageView humanChapterNumNoteImg;
    @BindView(5855)
    TELTEROImageView humanChapterPortraitImg;
    @BindView(5849)
    TELTEROImageView humanChapterIconImg;
    @BindView(5832)
    TELTEROTextView humanChapterConfigTv;
    @BindView(5880)
    TELTEROEditText humanChapterTitleEd;
    @BindView(5870)
    TELTEROEditText humanChapterStoryPrologueEd;
    @BindView(5866)
    TELTEROImageView humanChapterQuickReplyTryImg;
    @BindView(5830)
    TELTEROButton humanChapterCancelBt;
    @BindView(5829)
    TELTEROButton humanChapterAgreementBt;
    @BindView(5884)
    TELTEROImageView humanChapterTryImg;
    @BindView(5873)
    TELTEROImageView humanChapterStoryTryImg;
    @BindView(5578)
    TELTEROImageView createCharacterTryImg;
    @BindView(5895)
    TELTEROImageView humanChapterVideoImg;
    @BindView(5728)
    TELTEROTextView dynamicIssueVisibleTv;
    @BindView(5727)
    LinearLayout dynamicIssueVisibleLayout;
    @BindView(5869)
    TELTEROEditText humanChapterStoryEd;
    @BindView(5877)
    LinearLayout humanChapterSubConfigLayout;
    @BindView(5851)
    TELTEROEditText humanChapterInstructEd;
    @BindView(5891)
    TELTEROImageView humanChapterVerOneImg;
    @BindView(5894)
    TELTEROImageView humanChapterVerTwoImg;
    @BindView(5892)
    TELTEROImageView humanChapterVerThreeImg;
    @BindView(5889)
    TELTEROImageView humanChapterVerFourImg;
    @BindView(5888)
    TELTEROImageView humanChapterVerFiveImg;
    @BindView(5893)
    TELTEROTextView humanChapterVerTv;
    /**
     * Its tag records the selected level position, 1 to 5, set by selectLevel; the five level
     * images above show how many positions are marked.
     */
    @BindView(5890)
    LinearLayout humanChapterVerLayout;
    @BindView(5881)
    LinearLayout humanChapterTitleLayout;
    @BindView(5834)
    LinearLayout humanChapterDetailsPostLayout;
    @BindView(5850)
    LinearLayout humanChapterIconLayout;
    @BindView(5864)
    RelativeLayout humanChapterQuickReplyLoadingLayout;
    @BindView(5863)
    AVLoadingIndicatorView humanChapterQuickReplyLoading;
    @BindView(5865)
    TELTEROImageView humanChapterQuickReplyResetTv;
    @BindView(5868)
    ScrollView humanChapterScrollView;
    @BindView(5874)
    LinearLayout humanChapterStoryTryLayout;
    @BindView(5856)
    LinearLayout humanChapterPricingEdLayout;
    @BindView(5876)
    RelativeLayout humanChapterStoryTryLoadingLayout;
    @BindView(5875)
    AVLoadingIndicatorView humanChapterStoryTryLoading;
    /**
     * Its visibility is the price-validity flag: validatePricing shows it for an out-of-range
     * price, and isChapterComplete and showMissingField treat VISIBLE as invalid.
     */
    @BindView(5858)
    TELTEROTextView humanChapterPricingErrorTv;
    /**
     * Besides the byte counter text, its tag holds a Boolean written by updateTitleCount that is
     * true when the title's UTF-8 length is within the limit.
     */
    @BindView(5882)
    TELTEROTextView humanChapterTitleNumTv;
    @BindView(5857)
    TELTEROEditText humanChapterPricingEd;
    @BindView(5860)
    LinearLayout humanChapterPricingValueLayout;
    @BindView(5859)
    TELTEROTextView humanChapterPricingTv;
    @BindView(5861)
    TELTEROTextView humanChapterPricingValueTv;
    @BindView(5862)
    LinearLayout humanChapterQuickReplyLayout;
    @BindView(5886)
    RelativeLayout humanChapterTryLoadingLayout;
    @BindView(5887)
    AVLoadingIndicatorView humanChapterTryLoadingLoading;
    @BindView(5872)
    RelativeLayout humanChapterStoryPrologueTryLoadingLayout;
    @BindView(5871)
    AVLoadingIndicatorView humanChapterStoryPrologueTryLoading;
    @BindView(6453)
    View subscriptionConfigLine;
    @BindView(5885)
    LinearLayout humanChapterTryLayout;
    @BindView(5579)
    LinearLayout createCharacterTryLayout;

    /*-------------------------控制器 & P管理----------------------*/
    @Inject
    protected HumanChapterPresenter presenter;

    /*-------------------------全局变量属性----------------------*/
    private TextWatcher titleTextWatcher;

    /**
     * Same order as the entity's instant replies. It is filled only by showQuickReplies.
     */
    ArrayList<TELTEROEditText> instantReplyEds = new ArrayList<>();

    /**
     * Copies the uploaded URLs of the background and head crop images from the shared image map
     * into both the shared character entity and the presenter's chapter entity. A missing map
     * entry leaves the earlier URL in both entities untouched rather than clearing it.
     */
    private void syncCropImages() {
        CreateSiyaImgListEntity.CreateImgEntity backgroundImgEntity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_CROP_TYPE");
        CreateSiyaImgListEntity.CreateImgEntity coverImgEntity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_CROP_TYPE");
        if (backgroundImgEntity != null) {
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setBackgroundImgUrl(backgroundImgEntity.getUpLoadPicUrl());
            presenter.getChapterEntity().setBackgroundImg(backgroundImgEntity.getUpLoadPicUrl());
        }
        if (coverImgEntity != null) {
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setCoverImg(coverImgEntity.getUpLoadPicUrl());
            presenter.getChapterEntity().setCoverImg(coverImgEntity.getUpLoadPicUrl());
        }
    }

    /**
     * Shows or hides the price error by comparing the typed price with the chapter's minimum and
     * maximum from the user's details. The error text is the localized template with its 【XXXX】
     * placeholder replaced by the allowed range.
     */
    private void validatePricing() {
        UserHumanDetailsEntity userHumanDetailsEntity = presenter.getUserHumanDetails();
        Integer maxPrice = userHumanDetailsEntity.getChapter().getMaxPrice();
        Integer minPrice = userHumanDetailsEntity.getChapter().getMinPrice();
        // An empty field counts as 0; text that is not a valid int, such as a number too large for
        // int, makes Integer.parseInt throw NumberFormatException.
        int inputValue = TextUtils.isEmpty(Objects.requireNonNull(humanChapterPricingEd.getText()).toString()) ? 0 : Integer.parseInt(Objects.requireNonNull(humanChapterPricingEd.getText()).toString());
        // If either bound is missing, the price is reported as invalid whatever was typed, with
        // the range shown as 0-0.
        if (minPrice == null || maxPrice == null) {
            humanChapterPricingErrorTv.setVisibility(View.VISIBLE);
            humanChapterPricingErrorTv.setText(getString(R.string.dynamic_issue_pricing_error_tv).replaceAll("【XXXX】", "0" + "-" + "0"));
        } else {
            // Both bounds are inclusive: with min 10 and max 100, inputs 10 and 100 pass, while 5
            // shows the error reading 10-100.
            if (minPrice <= inputValue && maxPrice >= inputValue) {
                // INVISIBLE rather than GONE keeps the error line's space, so the layout does not
                // jump as the price turns valid or invalid.
                humanChapterPricingErrorTv.setVisibility(View.INVISIBLE);
            } else {
                humanChapterPricingErrorTv.setVisibility(View.VISIBLE);
                // 验证失败
                humanChapterPricingErrorTv.setText(getString(R.string.dynamic_issue_pricing_error_tv).replaceAll("【XXXX】", minPrice + "" + "-" + maxPrice));
            }
        }
    }

    /**
     * Acts only when the entity's available type is 2: a title containing '#' is rewritten and a
     * toast explains why. It runs from the title watcher's afterTextChanged and again when the
     * subscriber scope is shown.
     */
    private void checkTitleInput() {
        String title = Objects.requireNonNull(humanChapterTitleEd.getText()).toString();
        if (presenter.getChapterEntity().getAvailableType() != null && presenter.getChapterEntity().getAvailableType() == 2 && !TextUtils.isEmpty(title) && title.contains("#")) {
            ToastUtils.show(getString(R.string.human_chapter_input_error_tv));
            // For example the title a#b#c becomes a?b?c; String.replace swaps every occurrence,
            // not just the first.
            String newTitle = title.replace("#", "?");
            // 更新 EditText 显示的文本内容
            humanChapterTitleEd.removeTextChangedListener(titleTextWatcher); // 移除监听器
            humanChapterTitleEd.setText(newTitle);
            humanChapterTitleEd.setSelection(newTitle.length()); // 将光标移到末尾
            humanChapterTitleEd.addTextChangedListener(titleTextWatcher); // 重新添加监听器
            // Because the watcher was detached during setText, the steps it would have run are
            // repeated here by hand: store the new title, recount its bytes and re-evaluate
            // completeness.
            presenter.getChapterEntity().setTitle(humanChapterTitleEd.getText().toString());
            updateTitleCount();
            isChapterComplete();
        }
    }

    /**
     * Toasts the length limit when the text length equals the cap stored in the editor's tag. The
     * tag is set by limitLengthFilters only while the default cap is in force; a null tag, left
     * when loaded text exceeded the default, suppresses the toast. With a tag of 500, typing the
     * 500th character shows the toast, and deleting back to 499 shows nothing.
     */
    private void checkInputLength(CharSequence s, TELTEROEditText edittext) {
        String input = s.toString();
        if (!TextUtils.isEmpty(input) && edittext.getTag() != null && (int) edittext.getTag() == input.length()) {
            ToastUtils.show(getString(R.string.human_chapter_input_num_tv).replace("XX", edittext.getTag() + ""));
        }
    }

    /**
     * Only restyles the agreement button: selected background and theme text color when true,
     * unselected grey background and five_white text when false. Its enabled state is not touched
     * here.
     */
    private void updateAgreementButton(Boolean isTrue) {
        humanChapterAgreementBt.setBackgroundResource(isTrue ? R.drawable.base_shape_selected_light_round_bg : R.drawable.login_shape_un_selected_gray_round_bg);
        humanChapterAgreementBt.setTextColor(isTrue ? getResources().getColor(R.color.tv_theme_color) : getResources().getColor(R.color.five_white));
    }

    /**
     * Builds a one-element filter array whose cap is the larger of the default limit and the
     * current text length, and records in the tag whether the default applies. With default 100
     * and a 40-character text the cap is 100 and the tag 100; with a 120-character text the cap is
     * 120 and the tag null, so loaded text is not cut and checkInputLength stays quiet. Equal
     * values take the first branch, giving a null tag. setFilters with this array replaces any
     * filters the editor already had.
     */
    private static InputFilter[] limitLengthFilters(int length, int maxLength, TELTEROEditText editText) {
        if (maxLength >= length) {
            editText.setTag(null);
            return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        } else {
            editText.setTag(length);
            return new InputFilter[]{new InputFilter.LengthFilter(length)};
        }
    }

    /**
     * requestFocus has no effect on a view that cannot take focus, so both focusable flags are
     * switched on first; in touch mode a view must also be focusable in touch mode to take focus.
     */
    private void focusEditText(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }


    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    public HumanChapterPresenter getPresenter() {
        return presenter;
    }

    /**
     * Asks the presenter to load its data after the base class has done its own setup.
     */
    @Override
    protected void initData() {
        super.initData();
        presenter.loadData();
    }

    /**
     * Routes every clickable view through one shared click-restriction instance, handed the
     * presenter before any listener is attached, and wires the text watchers that keep the chapter
     * entity in step with the editors.
     */
    @Override
    protected void initOnClicked() {
        HumanChapterActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImgSrc.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterNumTv.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterNumNoteImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterPortraitImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterTryImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterStoryTryImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        createCharacterTryImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        dynamicIssueVisibleLayout.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterVerOneImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterVerTwoImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterVerThreeImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterVerFourImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterVerFiveImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterAgreementBt.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterCancelBt.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterQuickReplyTryImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterIconLayout.setOnClickListener(HumanChapterActClickRestriction.getInstance());
        humanChapterResetIconImg.setOnClickListener(HumanChapterActClickRestriction.getInstance());

        // Overview editor: each change checks the length cap, then writes the text both to the
        // chapter entity's overview and to the shared character entity's overview before
        // re-evaluating completeness.
        humanChapterInstructEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputLength(s, humanChapterInstructEd);
                presenter.getChapterEntity().setOverview(s.toString());
                CreateSiyaCharacterEntity.createSiyaInstance().setOverview(s.toString());
                isChapterComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Story editor: mirrors the text into the entity's story; the completeness call only
        // restyles the button here, since story is not among the checked fields.
        humanChapterStoryEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputLength(s, humanChapterStoryEd);
                presenter.getChapterEntity().setStory(s.toString());
                isChapterComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Prologue editor: its text becomes the entity's greeting, one of the fields every
        // completeness branch requires.
        humanChapterStoryPrologueEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkInputLength(s, humanChapterStoryPrologueEd);
                presenter.getChapterEntity().setGreeting(s.toString());
                isChapterComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Kept in a field so checkTitleInput can detach and reattach this same instance while it
        // rewrites the title.
        titleTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Store the title first, because updateTitleCount recounts bytes from the EditText and
                // isChapterComplete reads the entity.
                presenter.getChapterEntity().setTitle(s.toString());
                updateTitleCount();
                isChapterComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The '#' check runs after the change is applied, so it sees the final text; its
                // own setText runs with this watcher detached and so does not loop back here.
                checkTitleInput();
            }
        };
        humanChapterTitleEd.addTextChangedListener(titleTextWatcher);

        humanChapterPricingEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 没有特别处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text becomes 0, so clearing the field stores the price "0" rather than an
                // empty string; isChapterComplete's non-empty price check then passes, and only
                // the range check in validatePricing can reject it.
                int price = TextUtils.isEmpty(s.toString()) ? 0 : Integer.parseInt(s.toString());
                presenter.getChapterEntity().setPrice(price + "");
                validatePricing();
                isChapterComplete();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 没有特别处理
            }

        });

        // The caps are installed with a current length of 0, so the defaults 500, 1000 and 100
        // apply and each editor's tag holds its cap for checkInputLength. setFilters does not
        // change the text, so no watcher fires.
        humanChapterInstructEd.setFilters(limitLengthFilters(500, 0, humanChapterInstructEd));
        humanChapterStoryEd.setFilters(limitLengthFilters(1000, 0, humanChapterStoryEd));
        humanChapterStoryPrologueEd.setFilters(limitLengthFilters(100, 0, humanChapterStoryPrologueEd));
        // Pre-fills the price with the configured minimum, or 0 when there is none. setText fires
        // the pricing watcher, so the entity price and the error line are set at once: with a
        // minimum of 10 and a configured maximum, the field shows 10 and no error appears.
        if (presenter.getUserHumanDetails().getChapter() != null) {
            if (presenter.getUserHumanDetails().getChapter().getMinPrice() == null) {
                humanChapterPricingEd.setText("0");
            } else {
                humanChapterPricingEd.setText(presenter.getUserHumanDetails().getChapter().getMinPrice() + "");
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarLeftTv.setText(getString(R.string.base_chapter_tv));
        titleBarLeftTv.setTextColor(getResources().getColor(R.color.tv_theme_color));
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        // The chapter entity must exist before showQuickReplies reads its replies and before
        // updateTitleCount and isChapterComplete read its type.
        presenter.initChapterEntity();
        showQuickReplies();
        // Sets the title byte tag before isChapterComplete casts it.
        updateTitleCount();
        presenter.onViewInitialized();
        isChapterComplete();
    }

    /**
     * Results from screens started for a result are passed on to the presenter after the base
     * class has seen them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resets the two shared singletons after the base teardown: the character entity is set to
     * null and the crop-image map is emptied, so a later showCropImages finds none of this
     * session's images.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
    }

    /**
     * The back key goes to the presenter instead of the default handling; returning true consumes
     * the event, so the activity is not finished here unless the presenter does so. Other keys
     * fall through to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            presenter.onBack();
            return true; // 表示事件已处理，不再继续传递
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calls the static SiyaAIGeneratorStreamCall.clear() whenever the screen leaves the
     * foreground; onResume then puts every try button back in its idle state.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SiyaAIGeneratorStreamCall.clear();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.human_chapter_details_activity;
    }

    /**
     * Clears the four generating flags on each resume, re-enabling every try button, then re-reads
     * the shared crop-image map so images added while this screen was paused are synced into the
     * entity and shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setStoryGenerating(false);
        setGreetingGenerating(false);
        setOverviewGenerating(false);
        setQuickReplyGenerating(false);
        showCropImages();
    }

    /**
     * Null or empty story text is ignored, keeping whatever the editor already holds.
     */
    @Override
    public void showStory(String story) {
        super.showStory(story);
        if (story == null) return;
        if (TextUtils.isEmpty(story)) return;
        // The cap is raised before setText because a LengthFilter also applies to setText; a
        // 1200-character story gets a 1200 cap and is kept whole. setText then fires the story
        // watcher, which stores the text in the entity.
        humanChapterStoryEd.setFilters(limitLengthFilters(1000, story.length(), humanChapterStoryEd));
        humanChapterStoryEd.setText(story);
    }

    /**
     * While generating, the story try button shows the not-try icon and is disabled, so no second
     * request can start from it.
     */
    @Override
    public void setStoryGenerating(boolean generating) {
        super.setStoryGenerating(generating);
        humanChapterStoryTryImg.setImageResource(generating ? R.mipmap.create_ai_update_call_not_try : R.mipmap.create_ai_update_call_try);
        humanChapterStoryTryImg.setEnabled(!generating);
    }

    /**
     * Same flow as showStory with a default cap of 100: ignored when empty, cap raised to the
     * message length if longer, and the watcher copies the text to the entity's greeting.
     */
    @Override
    public void showGreeting(String message) {
        super.showGreeting(message);
        if (message == null) return;
        if (TextUtils.isEmpty(message)) return;
        humanChapterStoryPrologueEd.setFilters(limitLengthFilters(100, message.length(), humanChapterStoryPrologueEd));
        humanChapterStoryPrologueEd.setText(message);
    }

    @Override
    public void showPriceUpdated(String prize, Long totalSupply) {
        super.showPriceUpdated(prize, totalSupply);
    }

    /**
     * Besides the inherited behavior, rebuilds the entity's instant-reply list as a new list of
     * the row editors' texts in row order. Every reply watcher calls this, so an edit in any row
     * refreshes the whole list, which keeps the same size as instantReplyEds.
     */
    @Override
    public void showLoading() {
        super.showLoading();
        ArrayList<String> instantReplies = new ArrayList<>();
        for (TELTEROEditText editText : instantReplyEds) {
            instantReplies.add(Objects.requireNonNull(editText.getText()).toString());
        }
        presenter.getChapterEntity().setInstantReplies(instantReplies);
    }

    /**
     * One row is inflated per entity reply, so an empty reply list leaves the section empty.
     */
    @Override
    public void showQuickReplies() {
        super.showQuickReplies();
        // The rows are rebuilt from the entity list, and instantReplyEds is cleared in step with
        // them. showMissingField relies on index i here matching index i in the entity list.
        humanChapterQuickReplyLayout.removeAllViews();
        instantReplyEds.clear();
        ArrayList<String> instantReplies = presenter.getChapterEntity().getInstantReplies();
        for (int i = 0; i < instantReplies.size(); i++) {
            // Inflating with a null parent and then calling addView appends the row at the end,
            // keeping row order equal to reply order.
            View view = LayoutInflater.from(this).inflate(R.layout.human_chapter_details_ed_layout, null);
            humanChapterQuickReplyLayout.addView(view);
            TELTEROEditText edit = view.findViewById(R.id.human_chapter_details_ed_layout_ed);
            edit.setText(instantReplies.get(i));
            // The filter is installed after setText, so the initial text is not cut; a reply
            // longer than 100 characters gets its own length as the cap and a null tag.
            edit.setFilters(limitLengthFilters(100, instantReplies.get(i).length(), edit));
            instantReplyEds.add(edit);
            // The watcher is added after setText, so filling the row does not call showLoading or
            // isChapterComplete.
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    checkInputLength(s, edit);
                    showLoading();
                    isChapterComplete();
                }


                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Same flow with a default cap of 500; setText fires the overview watcher, which writes the
     * text to the chapter entity and to the shared character entity.
     */
    @Override
    public void showOverview(String message) {
        super.showOverview(message);
        if (message == null) return;
        if (TextUtils.isEmpty(message)) return;
        humanChapterInstructEd.setFilters(limitLengthFilters(500, message.length(), humanChapterInstructEd));
        humanChapterInstructEd.setText(message);
    }

    /**
     * Swaps the quick-reply try icon and disables the button while replies are being generated.
     */
    @Override
    public void setQuickReplyGenerating(boolean generating) {
        super.setQuickReplyGenerating(generating);
        humanChapterQuickReplyTryImg.setImageResource(generating ? R.mipmap.create_ai_update_call_not_try : R.mipmap.create_ai_update_call_try);
        humanChapterQuickReplyTryImg.setEnabled(!generating);
    }

    /**
     * Hidden uses GONE, so the quick-reply loading overlay takes no space when off.
     */
    @Override
    public void setQuickReplyLoadingHidden(boolean hidden) {
        super.setQuickReplyLoadingHidden(hidden);
        humanChapterQuickReplyLoadingLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * The path argument is not used for display; the image comes from the shared crop map through
     * showCropImages, after which completeness is re-evaluated with the synced URLs.
     */
    @Override
    public void showCoverImg(String path) {
        super.showCoverImg(path);
        showCropImages();
        isChapterComplete();
    }

    /**
     * As with the cover, the argument is not used; the map is re-synced and shown, with no
     * completeness check here.
     */
    @Override
    public void showBackgroundImg(String message) {
        super.showBackgroundImg(message);
        showCropImages();
    }

    /**
     * Fills the form from an existing chapter entity and locks the fields that editing may not
     * change. Most fills go through setText, so the watchers run, write the same values back into
     * the entity and re-evaluate completeness along the way.
     */
    @Override
    public void showChapterData() {
        super.showChapterData();
        // The URLs passed here are not used by these overrides; the images shown are those in the
        // shared crop map.
        showBackgroundImg(presenter.getChapterEntity().getBackgroundImg());
        showCoverImg(presenter.getChapterEntity().getCoverImg());
        showStory(presenter.getChapterEntity().getStory());
        showGreeting(presenter.getChapterEntity().getGreeting());
        showOverview(presenter.getChapterEntity().getOverview());
        // Rebuilding the reply rows also resets instantReplyEds, so its indexes match the entity's
        // replies again.
        showQuickReplies();
        // Switching on the Integer unboxes it, so a null available type throws
        // NullPointerException. Types 0 and 1 unlock the image and overview controls; type 2 locks
        // them, locks the title and hides the overview try button; other values change nothing.
        switch (presenter.getChapterEntity().getAvailableType()) {
            case 1:
                humanChapterPortraitImg.setEnabled(true);
                humanChapterIconLayout.setEnabled(true);
                humanChapterInstructEd.setEnabled(true);
                break;
            case 0:
                humanChapterPortraitImg.setEnabled(true);
                humanChapterIconLayout.setEnabled(true);
                humanChapterInstructEd.setEnabled(true);
                break;
            case 2:
                humanChapterPortraitImg.setEnabled(false);
                humanChapterIconLayout.setEnabled(false);
                humanChapterInstructEd.setEnabled(false);
                humanChapterTitleEd.setEnabled(false);
                humanChapterTryImg.setVisibility(View.GONE);
                break;
        }
        // Filling the title fires the title watcher, so the byte count, completeness and, for type
        // 2, the '#' rewrite all run against the loaded title.
        humanChapterTitleEd.setText(presenter.getChapterEntity().getTitle());
        // An existing chapter's price is shown read-only: the editor is disabled and hidden, the
        // value text is shown instead, and the visibility-scope layout stops taking input.
        humanChapterPricingEd.setEnabled(false);
        humanChapterPricingValueLayout.setVisibility(View.VISIBLE);
        humanChapterPricingEdLayout.setVisibility(View.GONE);
        dynamicIssueVisibleLayout.setEnabled(false);
        // The cancel button is greyed for a born chapter or a type 2 chapter and uses the
        // tv_theme_violet_light_color text otherwise; it is shown only when the entity allows
        // deletion.
        if (presenter.getChapterEntity().getBornChapter()) {
            humanChapterCancelBt.setBackgroundResource(R.drawable.human_shape_chapter_gray_hollow_round);
            humanChapterCancelBt.setTextColor(getResources().getColor(R.color.forty_white));
        } else {
            if (presenter.getChapterEntity().getAvailableType() == 2) {
                humanChapterCancelBt.setBackgroundResource(R.drawable.human_shape_chapter_gray_hollow_round);
                humanChapterCancelBt.setTextColor(getResources().getColor(R.color.forty_white));
            } else {
                humanChapterCancelBt.setBackgroundResource(R.drawable.human_shape_chapter_hollow_round);
                humanChapterCancelBt.setTextColor(getResources().getColor(R.color.tv_theme_violet_light_color));
            }
        }
        humanChapterCancelBt.setVisibility(presenter.getChapterEntity().getCanDelete() ? View.VISIBLE : View.GONE);
        // Setting the price text fires the pricing watcher, which re-parses it, so the stored
        // price must be empty or an int; an empty price is stored back as "0".
        humanChapterPricingEd.setText(presenter.getChapterEntity().getPrice());
        humanChapterPricingValueTv.setText(presenter.getChapterEntity().getPrice());
        // A born chapter's title is locked whatever its available type.
        if (presenter.getChapterEntity().getBornChapter()) {
            humanChapterTitleEd.setEnabled(false);
        }
        isChapterComplete();
    }

    /**
     * The label shows the given text and the post layout is hidden, as for the public scope; only
     * the subscriber scope shows it.
     */
    @Override
    public void showFollowerScope(String message) {
        super.showFollowerScope(message);
        dynamicIssueVisibleTv.setText(message);
        humanChapterDetailsPostLayout.setVisibility(View.GONE);
    }

    /**
     * Decides whether every required field is filled, restyles the agreement button to match and
     * returns the result. Story and cover image are not among the checked fields.
     */
    @Override
    public Boolean isChapterComplete() {
        super.isChapterComplete();
        HumanChapterCreateEntity humanChapterEntity = presenter.getChapterEntity();
        ArrayList<String> instantReplies = humanChapterEntity.getInstantReplies();
        boolean repliesEmpty = false;
        // Sets repliesEmpty when any reply is empty; a null or empty reply list counts as
        // complete. With replies ["hi", ""] the loop stops at index 1 with repliesEmpty true.
        if (instantReplies != null && instantReplies.size() > 0) {
            for (String reply : instantReplies) {
                if (TextUtils.isEmpty(reply)) {
                    repliesEmpty = true;
                    break;
                } else repliesEmpty = false;
            }
        }

        // The title-tag cast below throws if updateTitleCount has not yet set the tag.
        Boolean maxTextValue = false;
        // Types 0 and 1 require replies, background image, overview, greeting, a title and a title
        // within its byte limit; the checks short-circuit, so the tag cast is reached only when
        // all earlier ones pass.
        switch (humanChapterEntity.getAvailableType()) {
            case 1:
                maxTextValue = !repliesEmpty &&
                        !TextUtils.isEmpty(humanChapterEntity.getBackgroundImg()) &&
                        !TextUtils.isEmpty(humanChapterEntity.getOverview()) &&
                        !TextUtils.isEmpty(humanChapterEntity.getGreeting()) &&
                        !TextUtils.isEmpty(humanChapterEntity.getTitle()) &&
                        ((Boolean)humanChapterTitleNumTv.getTag());
                updateAgreementButton(maxTextValue);
                return maxTextValue;
            case 0:
                maxTextValue = !repliesEmpty &&
                        !TextUtils.isEmpty(humanChapterEntity.getBackgroundImg()) &&
                        !TextUtils.isEmpty(humanChapterEntity.getOverview()) &&
                        !TextUtils.isEmpty(humanChapterEntity.getGreeting()) &&
                        !TextUtils.isEmpty(humanChapterEntity.getTitle()) &&
                        ((Boolean)humanChapterTitleNumTv.getTag());
                updateAgreementButton(maxTextValue);
                return maxTextValue;
            // Type 2 adds three more conditions: a non-empty price, a total supply chosen through
            // selectLevel, and no visible price error.
            case 2:
                maxTextValue = !repliesEmpty &&
                        !TextUtils.isEmpty(humanChapterEntity.getBackgroundImg()) &&
                        !TextUtils.isEmpty(humanChapterEntity.getOverview()) &&
                        !TextUtils.isEmpty(humanChapterEntity.getGreeting()) &&
                        !TextUtils.isEmpty(humanChapterEntity.getPrice()) &&
                        !TextUtils.isEmpty(humanChapterEntity.getTitle())
                        &&
                        humanChapterEntity.getTotalSupply() != null &&
                        ((Boolean)humanChapterTitleNumTv.getTag()) &&
                        !(humanChapterPricingErrorTv.getVisibility() == View.VISIBLE);
                updateAgreementButton(maxTextValue);
                return maxTextValue;
        }
        // Any other available type returns false without restyling the button.
        return false;
    }

    @Override
    public void showSubscriberScope(String message) {
        super.showSubscriberScope(message);
        dynamicIssueVisibleTv.setText(message);
        humanChapterDetailsPostLayout.setVisibility(View.VISIBLE);
        // Re-applies the '#' rule, so a title entered earlier is rewritten if the entity's
        // available type is 2 by now.
        checkTitleInput();
    }

    @Override
    public void showPublicScope(String message) {
        super.showPublicScope(message);
        dynamicIssueVisibleTv.setText(message);
        humanChapterDetailsPostLayout.setVisibility(View.GONE);
    }

    /**
     * Moves the user to the first field that keeps the chapter incomplete, checking background
     * image, overview, greeting, replies, title, title length, price and total supply in that
     * order. Unlike isChapterComplete, the price and total-supply checks here run for every
     * available type.
     */
    @Override
    public void showMissingField() {
        super.showMissingField();
        HumanChapterCreateEntity entity = presenter.getChapterEntity();
        // The background is an image, so it is only scrolled to, not focused.
        if (TextUtils.isEmpty(entity.getBackgroundImg())) {
            smoothScrollTo(humanChapterPortraitImg);
        } else if (TextUtils.isEmpty(entity.getOverview())) {
            focusEditText(humanChapterInstructEd);
            smoothScrollTo(humanChapterInstructEd);
        } else if (TextUtils.isEmpty(entity.getGreeting())) {
            focusEditText(humanChapterStoryPrologueEd);
            smoothScrollToDown(humanChapterStoryPrologueEd);
        } else {
            boolean instantRepliesValid = true;
            ArrayList<String> instantReplies = entity.getInstantReplies();
            if (instantReplies != null && instantReplies.size() > 0) {
                // Only the first empty reply is focused, and the later checks are skipped while
                // any reply is empty.
                for (int i = 0; i < instantReplies.size(); i++) {
                    if (TextUtils.isEmpty(instantReplies.get(i))) {
                        instantRepliesValid = false;
                        // The index into instantReplyEds assumes showQuickReplies built one row per
                        // entity reply, in the same order.
                        focusEditText(instantReplyEds.get(i));
                        smoothScrollToDown(instantReplyEds.get(i));
                        break;
                    }
                }
            }
            if (instantRepliesValid) {
                if (TextUtils.isEmpty(entity.getTitle())) {
                    focusEditText(humanChapterTitleEd);
                    smoothScrollToDown(humanChapterTitleEd);
                } else if (!(Boolean)humanChapterTitleNumTv.getTag()) {
                    focusEditText(humanChapterTitleEd);
                    smoothScrollToDown(humanChapterTitleEd);
                } else if (TextUtils.isEmpty(Objects.requireNonNull(humanChapterPricingEd.getText()).toString())
                        ||
                         (humanChapterPricingErrorTv.getVisibility() == View.VISIBLE)
                ) {
                    // A price field that is empty or showing its range error is focused.
                    focusEditText(humanChapterPricingEd);
                    smoothScrollToDown(humanChapterPricingEd);
                } else if (entity.getTotalSupply() == null) {
                    // With nothing else missing, an unset total supply scrolls toward the level
                    // selector.
                    smoothScrollToDown(humanChapterVerLayout);
                }
            }
        }
    }

    /**
     * Scrolls so the target sits half its height below the visible top: a view with top 800 and
     * height 200 scrolls to y 700. getTop is measured from the view's direct parent.
     */
    public void smoothScrollTo(View view) {
        int yPosition = view.getTop() - (view.getHeight() / 2); // 计算滚动的位置
        humanChapterScrollView.smoothScrollTo(0, yPosition);
    }
    /**
     * The view argument is not used: the target is the scroll view's own height, say 1200, and
     * ScrollView clamps that to the end of its content when the content is shorter.
     */
    public void smoothScrollToDown(View view) {
        int scrollY = humanChapterScrollView.getHeight();
        humanChapterScrollView.smoothScrollTo(0, scrollY);
    }
    
    /**
     * Marks the chosen level, positions 1 to 5 mapping to N, R, SR, SSR and UR, by filling that
     * many of the five level images, and copies the matching level's supply from the global config
     * into the count text and the entity. Positions outside 1 to 5 change nothing.
     */
    @Override
    public void selectLevel(int position) {
        super.selectLevel(position);

        // For example position 3 fills the first three images, empties the last two and looks for
        // the SR entry.
        switch (position) {
            case 1://N
                humanChapterVerLayout.setTag(1);
                humanChapterVerOneImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerTwoImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                humanChapterVerThreeImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                humanChapterVerFourImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                humanChapterVerFiveImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    // If the config is null or lacks the level, the count text and the entity's
                    // level and total supply keep their earlier values; if several entries match,
                    // the last one wins.
                    for (LevelConfig item : VariableConfig.SUBS_VER_CONFIG) {
                        if (item.getLevel().equals("N")) {
                            humanChapterNumTv.setText(item.getTotalSupply() + getString(R.string.base_part_tv));
                            presenter.getChapterEntity().setLevel("N");
                            // In each case the supply is stored as an int, so a non-numeric
                            // totalSupply string makes parseInt throw. Completeness is not
                            // re-evaluated in this method.
                            presenter.getChapterEntity().setTotalSupply(Integer.parseInt(item.getTotalSupply()));
                        }
                    }
                }
                break;
            case 2://R
                humanChapterVerLayout.setTag(2);
                humanChapterVerOneImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerTwoImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerThreeImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                humanChapterVerFourImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                humanChapterVerFiveImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig item : VariableConfig.SUBS_VER_CONFIG) {
                        if (item.getLevel().equals("R")) {
                            humanChapterNumTv.setText(item.getTotalSupply() + getString(R.string.base_part_tv));
                            presenter.getChapterEntity().setLevel("R");
                            presenter.getChapterEntity().setTotalSupply(Integer.parseInt(item.getTotalSupply()));
                        }
                    }
                }
                break;
            case 3://SR
                humanChapterVerLayout.setTag(3);
                humanChapterVerOneImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerTwoImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerThreeImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerFourImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                humanChapterVerFiveImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig item : VariableConfig.SUBS_VER_CONFIG) {
                        if (item.getLevel().equals("SR")) {
                            humanChapterNumTv.setText(item.getTotalSupply() + getString(R.string.base_part_tv));
                            presenter.getChapterEntity().setLevel("SR");
                            presenter.getChapterEntity().setTotalSupply(Integer.parseInt(item.getTotalSupply()));
                        }
                    }
                }
                break;
            case 4://SSR
                humanChapterVerLayout.setTag(4);
                humanChapterVerOneImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerTwoImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerThreeImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerFourImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerFiveImg.setImageResource(R.mipmap.dynamic_ic_issue_un_select);
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig item : VariableConfig.SUBS_VER_CONFIG) {
                        if (item.getLevel().equals("SSR")) {
                            humanChapterNumTv.setText(item.getTotalSupply() + getString(R.string.base_part_tv));
                            presenter.getChapterEntity().setLevel("SSR");
                            presenter.getChapterEntity().setTotalSupply(Integer.parseInt(item.getTotalSupply()));
                        }
                    }
                }
                break;
            case 5://UR
                humanChapterVerLayout.setTag(5);
                humanChapterVerOneImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerTwoImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerThreeImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerFourImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                humanChapterVerFiveImg.setImageResource(R.mipmap.dynamic_ic_issue_select);
                if (VariableConfig.SUBS_VER_CONFIG != null) {
                    for (LevelConfig item : VariableConfig.SUBS_VER_CONFIG) {
                        if (item.getLevel().equals("UR")) {
                            humanChapterNumTv.setText(item.getTotalSupply() + getString(R.string.base_part_tv));
                            presenter.getChapterEntity().setLevel("UR");
                            presenter.getChapterEntity().setTotalSupply(Integer.parseInt(item.getTotalSupply()));
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void setDynamicIssueVisible(boolean isVisible) {
        super.setDynamicIssueVisible(isVisible);
    }

    /**
     * The greeting's try button is createCharacterTryImg; it is disabled and shows the not-try
     * icon while a greeting is being generated.
     */
    @Override
    public void setGreetingGenerating(boolean generating) {
        super.setGreetingGenerating(generating);
        createCharacterTryImg.setImageResource(generating ? R.mipmap.create_ai_update_call_not_try : R.mipmap.create_ai_update_call_try);
        createCharacterTryImg.setEnabled(!generating);
    }

    /**
     * GONE when hidden, so the prologue's loading overlay takes no space.
     */
    @Override
    public void setGreetingLoadingHidden(boolean hidden) {
        super.setGreetingLoadingHidden(hidden);
        humanChapterStoryPrologueTryLoadingLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showCropImages() {
        // The sync must run first, so isChapterComplete sees the entity's image URLs.
        syncCropImages();
        CreateSiyaImgListEntity.CreateImgEntity backgroundImgEntity =
                (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_CROP_TYPE");
        CreateSiyaImgListEntity.CreateImgEntity coverImgEntity =
                (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_CROP_TYPE");
        // Each image is loaded with Glide using a cross-fade; a missing map entry leaves that
        // image view as it was.
        if (backgroundImgEntity != null) {
            Glide.with(this).load(backgroundImgEntity.getUpLoadPicUrl()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(humanChapterPortraitImg);
        }
        if (coverImgEntity != null) {
            Glide.with(this).load(coverImgEntity.getUpLoadPicUrl()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(humanChapterIconImg);
        }
        // The cover preview and its reset control appear only while a head crop exists in the map.
        if (coverImgEntity == null) {
            humanChapterIconLayout.setVisibility(View.GONE);
            humanChapterResetIconImg.setVisibility(View.GONE);
        } else {
            humanChapterIconLayout.setVisibility(View.VISIBLE);
            humanChapterResetIconImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counts the title in UTF-8 bytes, not characters, against 27 bytes for available type 2 or 50
     * for every other type, and only type 2 shows the counter. ASCII letters take one byte and
     * common CJK characters three, so nine CJK characters fill 27 bytes exactly and a tenth makes
     * 30, which fails.
     */
    @Override
    public void updateTitleCount() {
        super.updateTitleCount();
        try {
            int maxTextValue = 0;
            // default shares the 50-byte branch, so an unknown type behaves like types 0 and 1; a
            // null type throws on unboxing and is swallowed by the catch below, leaving the tag as
            // it was.
            switch (presenter.getChapterEntity().getAvailableType()) {
                case 0:
                case 1:
                default:
                    maxTextValue = 50;
                    humanChapterTitleNumTv.setVisibility(View.GONE);
                    break;
                case 2:
                    maxTextValue = 27;
                    humanChapterTitleNumTv.setVisibility(View.VISIBLE);
                    break;
            }
            String text = Objects.requireNonNull(humanChapterTitleEd.getText()).toString();
            int like = 0;
            if (!TextUtils.isEmpty(text)) {
                // An empty title counts as 0 bytes, shown as (0/27) for type 2.
                like = text.getBytes(StandardCharsets.UTF_8).length;
            }
            humanChapterTitleNumTv.setText("(" + like + "/" + maxTextValue + ")");
            // The Boolean stored in this tag is read by isChapterComplete and showMissingField,
            // which cast it without a null check, so this method must run at least once before
            // either of them.
            humanChapterTitleNumTv.setTag(like <= maxTextValue);
            humanChapterTitleNumTv.setTextColor((boolean)humanChapterTitleNumTv.getTag() ?
                    getResources().getColor(R.color.tv_theme_fine_color)
                    :
                    getResources().getColor(R.color.color_red));
            humanChapterTitleEd.setTextColor((boolean)humanChapterTitleNumTv.getTag() ?
                    getResources().getColor(R.color.tv_theme_color)
                    :
                    getResources().getColor(R.color.color_red));
            if (!(boolean) humanChapterTitleNumTv.getTag()) {
                // The toast repeats on every change while the title is over the limit, because
                // this runs from the title watcher.
                ToastUtils.show(getString(R.string.human_chapter_input_num_tv).replace("XX", maxTextValue + ""));
            }
        } catch (Exception e) {
        }
    }

    /**
     * The overview try button; showChapterData also hides it for type 2 chapters.
     */
    @Override
    public void setOverviewGenerating(boolean generating) {
        super.setOverviewGenerating(generating);
        humanChapterTryImg.setImageResource(generating ? R.mipmap.create_ai_update_call_not_try : R.mipmap.create_ai_update_call_try);
        humanChapterTryImg.setEnabled(!generating);
    }

    /**
     * GONE when hidden, so the overview's loading overlay takes no space.
     */
    @Override
    public void setOverviewLoadingHidden(boolean hidden) {
        super.setOverviewLoadingHidden(hidden);
        humanChapterTryLoadingLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * GONE when hidden, so the story's loading overlay takes no space.
     */
    @Override
    public void setStoryLoadingHidden(boolean hidden) {
        super.setStoryLoadingHidden(hidden);
        humanChapterStoryTryLoadingLayout.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
