/*
 * Drives the character-creation step where the body image is chosen in one of two ways: by
 * uploading a picture, or by AI generation from a text description plus a painting style. The
 * Dagger-injected presenter does the uploading, loading, refresh and submitting, while this
 * activity draws the state held in two shared singletons. CreateSiyaImgListEntity holds the mode
 * string and a map of image entries keyed by HEAD or BODY type. CreateSiyaCharacterEntity holds
 * the body description and the character name. Taps on most controls and on style items go through
 * one shared click-restriction listener bound to the presenter. Each onResume redraws the image,
 * mode views and description from those singletons, and intent extras turn on reset modes that
 * change the title, crop ratio, data loading and cleanup.
 */
package com.teltero.create.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.common.reflect.TypeToken;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.net.SiyaAIGeneratorStreamCall;
import com.teltero.api.permission.hal.PermissionHelper;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.create.CreateSiyaBodyStyleEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.constans.VariableConfig;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.adapter.CreateAiSiyaBodyPaintingListAdp;
import com.teltero.create.clicklisten.CreateAISiyaBodyActClickRestriction;
import com.teltero.create.contract.CreateAISiyaBodyActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionConfig;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenter.CreateAISiyaBodyPresenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 身体
 *
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/create_body/teltero/activity/")
public class CreateAISiyaBodyActivity extends CreateAISiyaBodyActContract.View {
    @Inject
    protected CreateAISiyaBodyPresenter presenter;

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;

    @BindView(R2.id.create_ai_siya_body_base_title_tv)
    TELTEROTextView createAiSiyaBodyBaseTitleTv;

    @BindView(R2.id.create_ai_siya_body_tv)
    TELTEROEditText createAiSiyaBodyTv;

    /**
     * Shows the description length as "length/maxDescribeLength"; updateTextCount also tags this
     * view true while within the limit and false beyond it.
     */
    @BindView(R2.id.create_ai_siya_body_num_tv)
    TELTEROTextView createAiSiyaBodyNumTv;

    @BindView(R2.id.show_room_iv)
    ImageView showRoomIv;

    @BindView(R2.id.create_ai_siya_body_affirm_tv)
    TELTEROTextView createAiSiyaBodyAffirmTv;

    @BindView(R2.id.create_ai_siya_body_type_tv)
    TELTEROTextView createAiSiyaBodyTypeTv;

    @BindView(R2.id.create_ai_siya_body_img)
    TELTEROImageView createAiSiyaBodyImg;

    @BindView(R2.id.create_ai_siya_body_title_tv)
    TELTEROTextView createAiSiyaBodyTitleTv;

    @BindView(R2.id.create_ai_siya_body_style_list)
    RecyclerView createAiSiyaBodyStyleList;

    @BindView(R2.id.create_ai_siya_body_try_layout)
    LinearLayout createAiSiyaBodyTryLayout;

    @BindView(R2.id.create_ai_siya_body_try_img)
    TELTEROImageView createAiSiyaBodyTryImg;

    @BindView(R2.id.create_ai_siya_body_try_loading)
    AVLoadingIndicatorView createAiSiyaBodyTryLoading;

    @BindView(R2.id.create_ai_siya_body_clear)
    TELTEROImageView createAiSiyaBodyClear;

    @BindView(R2.id.create_ai_siya_body_try_loading_layout)
    RelativeLayout createAiSiyaBodyTryLoadingLayout;

    @BindView(R2.id.create_ai_siya_body_dot_layout)
    LinearLayout createAiSiyaBodyDotLayout;

    @BindView(R2.id.create_ai_siya_body_describe_layout)
    LinearLayout createAiSiyaBodyDescribeLayout;

    @BindView(R2.id.create_ai_siya_body_painting_layout)
    LinearLayout createAiSiyaBodyPaintingLayout;

    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;

    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;

    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;


    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;

    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;

    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;

    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;

    @BindView(R2.id.create_ai_siya_body_nodes_tv)
    TELTEROTextView createAiSiyaBodyNodesTv;

    @BindView(R2.id.create_ai_siya_body_nodes_layout)
    TELTEROTextView createAiSiyaBodyNodesLayout;

    /**
     * Null until initStyleList runs, which is why setStep, selectDefaultStyle and showStyleList
     * check it before use.
     */
    private CreateAiSiyaBodyPaintingListAdp paintingListAdapter;
    /**
     * Set only from the INTENT_HUMAN_AVATARURL_ID_KEY extra. It is returned by getAvatarUrl and
     * reset to "" in clearImages.
     */
    private String avatarUrl = "";
    /**
     * Set to true in initView whenever the avatar URL extra key is present, even if its value is
     * empty; while true, updateBodyImage leaves the intent-loaded image alone. Only clearImages
     * sets it back to false.
     */
    private boolean isAvatarFromIntent = false;
    /**
     * Used as the counter's denominator and as the lower bound for the edit text's length filter,
     * so longer stored text can still be shown whole.
     */
    int maxDescribeLength = 75;

    public CreateAISiyaBodyActivity() {
    }


    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_ai_siya_body_activity;
    }

    @Override
    public CreateAISiyaBodyPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initDispatchFalse(true);
        // The cached style list is stored as JSON in shared preferences; when nothing is cached,
        // the method returns early and leaves VariableConfig.CREATE_BODY_STYLE_LIST as it already
        // was.
        String bodyStyle = getDataManager().getSharePreferenceHelper().getBodyStyle();
        if (TextUtils.isEmpty(bodyStyle)) {
            return;
        }
        VariableConfig.CREATE_BODY_STYLE_LIST = GsonTools.getInstance().fromJson(bodyStyle, new TypeToken<List<CreateSiyaBodyStyleEntity.ListDTO>>() {
        }.getType());
        // Gson yields null for JSON such as "null", so it is replaced by an empty list;
        // initStyleList can then hand the list to the adapter without a null.
        if (VariableConfig.CREATE_BODY_STYLE_LIST == null) {
            VariableConfig.CREATE_BODY_STYLE_LIST = new ArrayList<>();
        }
    }

    @Override
    protected void initOnClicked() {
        // The click-restriction listener is a singleton, so it must get the presenter before any
        // of the views below are wired to it.
        CreateAISiyaBodyActClickRestriction.getInstance().initPresenter(presenter);
        createAiSiyaBodyTypeTv.setOnClickListener(CreateAISiyaBodyActClickRestriction.getInstance());
        createAiSiyaBodyImg.setOnClickListener(CreateAISiyaBodyActClickRestriction.getInstance());
        createAiSiyaBodyTryImg.setOnClickListener(CreateAISiyaBodyActClickRestriction.getInstance());
        createAiSiyaBodyAffirmTv.setOnClickListener(CreateAISiyaBodyActClickRestriction.getInstance());
        showRoomIv.setOnClickListener(CreateAISiyaBodyActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(CreateAISiyaBodyActClickRestriction.getInstance());
        createAiSiyaBodyClear.setOnClickListener(CreateAISiyaBodyActClickRestriction.getInstance());
        createAiSiyaBodyTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit writes straight into the shared character entity, so the description
                // survives leaving the screen and is put back by restoreBodyDescribe on the next
                // onResume.
                if (!TextUtils.isEmpty(s.toString())) {
                    CreateSiyaCharacterEntity.createSiyaInstance().setBodyDescribe(s.toString());
                } else {
                    CreateSiyaCharacterEntity.createSiyaInstance().setBodyDescribe("");
                }
                updateTextCount();
                // Runs after the entity is updated, because the AI-mode check reads both the edit
                // text and the stored description.
                updateAffirmEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "CR-0018进入形象页");
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_HUMAN_AVATARURL_ID_KEY")) {
            isAvatarFromIntent = true;
            avatarUrl = getIntent().getExtras().getString("INTENT_HUMAN_AVATARURL_ID_KEY", "");
            if (!TextUtils.isEmpty(avatarUrl)) {
                // Glide cross-fades the intent avatar into the body image slot; the clear button
                // appears only when the URL is non-empty.
                Glide.with(this).load(avatarUrl).transition(new DrawableTransitionOptions().crossFade()).into(createAiSiyaBodyImg);
                createAiSiyaBodyClear.setVisibility(View.VISIBLE);
            }
        }
        getWindow().setNavigationBarColor(Color.BLACK);
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        // Builds the style adapter over the shared style list, which initData may have filled from
        // the cache, and selects the first style if none is chosen.
        initStyleList();
    }

    private void updateTypeViews() {
        CreateSiyaCharacterEntity createSiyaCharacterEntity = CreateSiyaCharacterEntity.createSiyaInstance();
        String createSiyaImgType = CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType();
        // Each mode shows the opposite mode's label on the type button, offering the switch.
        // Example: in upload mode the describe, painting and nodes views are hidden and the button
        // reads as AI generation. Any other mode string matches no case and leaves these views
        // unchanged.
        switch (createSiyaImgType) {
            case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                createAiSiyaBodyDescribeLayout.setVisibility(View.GONE);
                createAiSiyaBodyPaintingLayout.setVisibility(View.GONE);
                createAiSiyaBodyNodesLayout.setVisibility(View.GONE);
                createAiSiyaBodyTypeTv.setText(getString(R.string.create_ai_siya_body_ai_generate_tv));
                // The "[XXX]" placeholder in the string resource is replaced with the character's
                // name from the shared entity; the hint below does the same.
                createAiSiyaBodyNodesTv.setText(getString(R.string.create_ai_siya_body_true_up_tv).replace("[XXX]", createSiyaCharacterEntity.getBasic().getName()));
                createAiSiyaBodyTitleTv.setText(getString(R.string.create_ai_siya_body_up_tv));
                createAiSiyaBodyAffirmTv.setText(getString(R.string.base_next_tv));
                break;
            case "CREATE_SIYA_IMG_AI_TYPE":
                createAiSiyaBodyDescribeLayout.setVisibility(View.VISIBLE);
                createAiSiyaBodyPaintingLayout.setVisibility(View.VISIBLE);
                createAiSiyaBodyNodesLayout.setVisibility(View.VISIBLE);
                createAiSiyaBodyTypeTv.setText(getString(R.string.create_ai_siya_body_up_tv));
                createAiSiyaBodyNodesTv.setText(getString(R.string.create_ai_siya_body_ai_nodes_tv).replace("[XXX]", createSiyaCharacterEntity.getBasic().getName()));
                createAiSiyaBodyTitleTv.setText(getString(R.string.create_ai_siya_body_ai_tv));
                createAiSiyaBodyAffirmTv.setText(getString(R.string.create_true_birth_tv));
                break;
        }
        createAiSiyaBodyTv.setHint(getString(R.string.create_ai_siya_body_describe_hint_tv).replace("[XXX]", createSiyaCharacterEntity.getBasic().getName()));
    }

    @Override
    public void setStep(int position) {
        super.setStep(position);
        if (paintingListAdapter == null) {
            return;
        }
        // The position comes from the superclass step callback and selects that style in the
        // adapter; the confirm button is then rechecked because AI mode needs a selected style.
        paintingListAdapter.selectStyle(position);
        updateAffirmEnabled();
    }

    @Override
    public void updateBodyInfo(String key, String localPicUrl, String picUrl, Uri localPicUri, boolean upSucceed) {
        CreateSiyaImgListEntity.CreateImgEntity createImgEntity = new CreateSiyaImgListEntity.CreateImgEntity();
        createImgEntity.setLocalPicUrl(localPicUrl);
        createImgEntity.setLocalPicUri(localPicUri);
        createImgEntity.setUpLoadPicUrl(picUrl);
        createImgEntity.setUpSucceed(upSucceed);
        // Stores the entry in the shared map under the given key, replacing any earlier entry with
        // the same key; updateAffirmEnabled and the image views read these entries.
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put(key, createImgEntity);
    }

    private void restoreBodyDescribe() {
        CreateSiyaCharacterEntity createSiyaCharacterEntity = CreateSiyaCharacterEntity.createSiyaInstance();
        String bodyDescribe = createSiyaCharacterEntity.getBodyDescribe();
        // The filter is set before the text so a stored description longer than 75 characters is
        // not cut off. Example: a 90-character description gets a filter of 90.
        createAiSiyaBodyTv.setFilters(createLengthFilters(maxDescribeLength, bodyDescribe.length()));
        // setText fires the TextWatcher, which writes the same value back to the entity and
        // refreshes the counter and confirm state.
        createAiSiyaBodyTv.setText(bodyDescribe);
    }

    private void updateBodyImage() {
        CreateSiyaImgListEntity.CreateImgEntity createImgEntity = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
        // The entity is looked up first, but when the avatar came from the intent the method
        // returns without touching the image shown by initView.
        if (isAvatarFromIntent) {
            return;
        }
        if (createImgEntity != null) {
            // Passes the BODY key plus the HEAD entry's picture, preferring the local path and
            // falling back to the uploaded URL; saveBodyStyle then loads the image from that same
            // HEAD entry.
            saveBodyStyle("CREATE_SIYA_IMG_BODY_TYPE", TextUtils.isEmpty(createImgEntity.getLocalPicUrl()) ? createImgEntity.getUpLoadPicUrl() : createImgEntity.getLocalPicUrl());
        } else {
            createAiSiyaBodyImg.setImageResource(R.mipmap.base_ic_add_gray_img);
            createAiSiyaBodyClear.setVisibility(View.GONE);
        }
    }

    private void initStyleList() {
        paintingListAdapter = new CreateAiSiyaBodyPaintingListAdp(VariableConfig.CREATE_BODY_STYLE_LIST);
        // The styles scroll horizontally; taps on items go to the same click-restriction singleton
        // as the other controls.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        createAiSiyaBodyStyleList.setLayoutManager(linearLayoutManager);
        createAiSiyaBodyStyleList.setAdapter(paintingListAdapter);
        paintingListAdapter.setItemClickListener(CreateAISiyaBodyActClickRestriction.getInstance());
        selectDefaultStyle();
    }

    private void selectDefaultStyle() {
        if (paintingListAdapter == null) {
            return;
        }
        if (paintingListAdapter.getData() == null) {
            return;
        }
        // Selects index 0 only when nothing is selected, so a user's earlier choice survives a
        // list refresh.
        if (paintingListAdapter.getSelectedStyle() == null) {
            paintingListAdapter.selectStyle(0);
        }
        updateAffirmEnabled();
    }

    private void cropPickedImage(Intent data) {
        // The default is a 1:1 crop with the head crop title; with the chapter reset extra it
        // becomes a 9:16 crop with the look crop title and the last flag set to false.
        if (getIntent() == null || getIntent().getExtras() == null || !getIntent().getExtras().containsKey("INTENT_RESET_TTS_CHAPTER_UP_RESULT")) {
            UCropUtils.getInstance().init(CreateAISiyaBodyActivity.this, data.getData(), 1, 1, getString(R.string.base_crop_head_tv), true);
        } else {
            UCropUtils.getInstance().init(CreateAISiyaBodyActivity.this, data.getData(), 9, 16, getString(R.string.base_crop_look_tv), false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OpenSystemIntent.REQUEST_ALBUM: {
                if (resultCode != RESULT_OK) {
                    return;
                }
                if (data == null) {
                    return;
                }
                if (data.getData() == null) {
                    return;
                }
                // Emptying the shared map drops any earlier HEAD and BODY entries, so the confirm
                // check and image views reflect only the new pick.
                CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
                // The picked picture is uploaded under the BODY key at once, before the GIF check
                // below.
                presenter.uploadImage("CREATE_SIYA_IMG_BODY_TYPE", FileUtils.getRealPathFromUri(this, data.getData()), data.getData());
                if (data.getData() == null) {
                    return;
                }
                File file = FileUtils.getFileByUri(this, data.getData());
                if (file == null) {
                    return;
                }
                LocalMedia localMedia = LocalMedia.generateLocalMedia(this, file.getAbsolutePath());
                // A GIF is uploaded again under the HEAD key without cropping; any other type goes
                // to the cropper.
                if (localMedia.getMimeType().contains("gif")) {
                    presenter.uploadImage("CREATE_SIYA_IMG_HEAD_TYPE", FileUtils.getRealPathFromUri(this, data.getData()), data.getData());
                } else {
                    cropPickedImage(data);
                }
            }
            break;
            // Only a result code of 16 on request 16 can submit, and only when the presenter's
            // canSubmit allows it.
            case 16: {
                if (resultCode != 16) {
                    return;
                }
                if (!presenter.canSubmit()) {
                    return;
                }
                presenter.submit();
            }
            break;
            default:
                // Every other request code, along with its result and data, is handed to the
                // presenter.
                presenter.handleActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void updateAffirmEnabled() {
        CreateSiyaImgListEntity.CreateImgEntity bodyCreateImgEntity = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_TYPE");
        CreateSiyaImgListEntity.CreateImgEntity headCreateImgEntity = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
        String createSiyaImgType = CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType();
        switch (createSiyaImgType) {
            case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                // Upload mode enables confirm only when both a BODY and a HEAD entry are in the
                // shared map; the GIF path in onActivityResult uploads both keys.
                createAiSiyaBodyAffirmTv.setEnabled(bodyCreateImgEntity != null && headCreateImgEntity != null);
                break;
            case "CREATE_SIYA_IMG_AI_TYPE":
                // AI mode enables confirm only when the edit text is non-empty, a style is
                // selected and the stored description is non-empty; failing any one of the three
                // disables it.
                createAiSiyaBodyAffirmTv.setEnabled(TextUtils.isEmpty(createAiSiyaBodyTv.getText().toString()) || paintingListAdapter.getSelectedStyle() == null || TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBodyDescribe()) ? false : true);
                break;
        }
    }

    private void updateTextCount() {
        try {
            String content = createAiSiyaBodyTv.getText().toString();
            // Example: 80 characters shows "80/75" and tags the counter false; 75 characters shows
            // "75/75" and tags it true.
            int length = TextUtils.isEmpty(content) ? 0 : content.length();
            createAiSiyaBodyNumTv.setText((length + "/" + maxDescribeLength));
            if (length <= maxDescribeLength) {
                createAiSiyaBodyNumTv.setTag(true);
            } else {
                createAiSiyaBodyNumTv.setTag(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns a single length filter sized to the larger of the two arguments. Example: (75, 40)
     * gives 75, while (75, 120) gives 120, so existing text longer than the normal limit is kept.
     */
    private static InputFilter[] createLengthFilters(int maxLength, int inputmaxLength) {
        if (inputmaxLength >= maxLength) {
            return new InputFilter[]{
                    new InputFilter.LengthFilter(inputmaxLength),
            };
        } else {
            return new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength),
            };
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // In picture-reset mode, leaving the screen sets the shared character entity's contents to
        // null.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_PIC_UP_RESULT")) {
            CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        // A new intent that carries the select-up-body extra submits through the same canSubmit
        // gate used for request code 16.
        if (bundle != null && bundle.containsKey("INTENT_RESET_SELECT_UP_BODY_RESULT")) {
            if (!presenter.canSubmit()) {
                return;
            }
            presenter.submit();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so the static clear on the stream-call class happens before the
        // next onResume refresh and reload.
        SiyaAIGeneratorStreamCall.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_PIC_UP_RESULT")) {
            // Picture-reset mode hides the dot layout and swaps the screen title; the
            // chapter-reset block below does the same with its own title.
            createAiSiyaBodyDotLayout.setVisibility(View.GONE);
            createAiSiyaBodyBaseTitleTv.setText(getString(R.string.big_reset_pic_tv) + "✨");
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_CHAPTER_UP_RESULT")) {
            createAiSiyaBodyDotLayout.setVisibility(View.GONE);
            createAiSiyaBodyBaseTitleTv.setText(getString(R.string.big_reset_chapter_body_tv) + "✨");
        }

        // The order matters: the presenter refresh runs first, then the image, the mode views and
        // the description are redrawn from the shared singletons.
        presenter.refresh();
        updateBodyImage();
        updateTypeViews();
        restoreBodyDescribe();
        // Reset modes skip loadData. Every other entry, including the manual onResume from
        // clearImages, reloads.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_PIC_UP_RESULT")) {
            return;
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_CHAPTER_UP_RESULT")) {
            return;
        }
        presenter.loadData();
    }

    @Override
    public void setDescribeText(String title) {
        super.setDescribeText(title);
        // A null or empty title is ignored, so an empty result cannot wipe text the user has
        // already typed.
        if (title == null) {
            return;
        }
        if (TextUtils.isEmpty(title)) {
            return;
        }
        // The filter is widened before setting the text so a long title is kept whole. Example: a
        // 100-character title gets a filter of 100.
        createAiSiyaBodyTv.setFilters(createLengthFilters(maxDescribeLength, title.length()));
        createAiSiyaBodyTv.setText(title);
        updateAffirmEnabled();
    }

    @Override
    public void setLoading(boolean isSelected) {
        super.setLoading(isSelected);
        // While loading (isSelected true), the try button shows the not-try icon and is disabled;
        // otherwise it shows the try icon and is enabled.
        createAiSiyaBodyTryImg.setImageResource(!isSelected ? R.mipmap.create_ai_update_call_try : R.mipmap.create_ai_update_call_not_try);
        createAiSiyaBodyTryImg.setEnabled(!isSelected);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        super.setButtonEnabled(enabled);
        createAiSiyaBodyTv.setEnabled(enabled);
        // Disabling the buttons also locks the description box and shows the loading overlay;
        // enabling does the reverse.
        createAiSiyaBodyTryLoadingLayout.setVisibility(!enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearImages() {
        super.clearImages();
        // The intent avatar is dropped so updateBodyImage can show the placeholder, and
        // getAvatarUrl returns empty from then on.
        if (isAvatarFromIntent) {
            isAvatarFromIntent = false;
            avatarUrl = "";
        }
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
        // Calls onResume directly so the full redraw runs against the emptied map and shows the
        // add-image placeholder without the clear button.
        onResume();
    }

    @Override
    public String getAvatarUrl() {
        // Empty unless an avatar URL came with the intent and clearImages has not run since.
        return avatarUrl;
    }

    @Override
    public String getHumanId() {
        // A non-empty INTENT_HUMAN_ID_KEY extra overrides the superclass's empty default.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_HUMAN_ID_KEY")) {
            String humanAvatarUrlId = getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
            if (!TextUtils.isEmpty(humanAvatarUrlId)) {
                return humanAvatarUrlId;
            }
        }
        return super.getHumanId();
    }

    @Override
    public boolean checkReadPermission() {
        String[] permissionArray = PermissionConfig.getReadPermissionArray(CreateAISiyaBodyActivity.this, 0);
        // Permission is checked, requested if missing, then checked again at once; the result is
        // true only if the permission is held at that second check.
        if (!PermissionHelper.getInstance().jurisdictionDetection(this, permissionArray)) {
            PermissionHelper.getInstance().jurisdictionApply(permissionArray).submit(CreateAISiyaBodyActivity.this);
        }
        if (!PermissionHelper.getInstance().jurisdictionDetection(this, permissionArray)) {
            return false;
        }
        return true;
    }

    @Override
    public void switchImageType() {
        super.switchImageType();
        CreateSiyaCharacterEntity createSiyaCharacterEntity = CreateSiyaCharacterEntity.createSiyaInstance();
        String createSiyaImgType = CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType();
        // Flips the stored mode to the other value and sets the same views that updateTypeViews
        // sets for the new mode, apart from the hint. Any other mode string leaves both the mode
        // and the views unchanged.
        switch (createSiyaImgType) {
            case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                CreateSiyaImgListEntity.createSiyaImgInstance().setCreateSiyaImgType("CREATE_SIYA_IMG_AI_TYPE");
                createAiSiyaBodyDescribeLayout.setVisibility(View.VISIBLE);
                createAiSiyaBodyPaintingLayout.setVisibility(View.VISIBLE);
                createAiSiyaBodyNodesLayout.setVisibility(View.VISIBLE);
                createAiSiyaBodyTypeTv.setText(getString(R.string.create_ai_siya_body_up_tv));
                createAiSiyaBodyNodesTv.setText(getString(R.string.create_ai_siya_body_ai_nodes_tv).replace("[XXX]", createSiyaCharacterEntity.getBasic().getName()));
                createAiSiyaBodyTitleTv.setText(getString(R.string.create_ai_siya_body_ai_tv));
                createAiSiyaBodyAffirmTv.setText(getString(R.string.create_true_birth_tv));
                break;
            case "CREATE_SIYA_IMG_AI_TYPE":
                CreateSiyaImgListEntity.createSiyaImgInstance().setCreateSiyaImgType("CREATE_SIYA_IMG_UPLOAD_TYPE");
                createAiSiyaBodyDescribeLayout.setVisibility(View.GONE);
                createAiSiyaBodyPaintingLayout.setVisibility(View.GONE);
                createAiSiyaBodyNodesLayout.setVisibility(View.GONE);
                createAiSiyaBodyTypeTv.setText(getString(R.string.create_ai_siya_body_ai_generate_tv));
                createAiSiyaBodyNodesTv.setText(getString(R.string.create_ai_siya_body_true_up_tv).replace("[XXX]", createSiyaCharacterEntity.getBasic().getName()));
                createAiSiyaBodyTitleTv.setText(getString(R.string.create_ai_siya_body_up_tv));
                createAiSiyaBodyAffirmTv.setText(getString(R.string.base_next_tv));
                break;
        }
        updateAffirmEnabled();
    }

    @Override
    public void showStyleList(List<CreateSiyaBodyStyleEntity.ListDTO> styleList) {
        super.showStyleList(styleList);
        if (paintingListAdapter == null) {
            return;
        }
        // The adapter takes the presenter's list, and then index 0 is selected if no style is
        // chosen yet.
        paintingListAdapter.refresh(styleList);
        selectDefaultStyle();
    }

    @Override
    public void saveBodyStyle(String body, String headPic) {
        super.saveBodyStyle(body, headPic);
        // The body and headPic arguments go only to the superclass; the image shown here comes
        // from the HEAD entry, using its local path and falling back to the uploaded URL.
        CreateSiyaImgListEntity.CreateImgEntity createImgEntity = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
        if (createImgEntity != null) {
            Glide.with(createAiSiyaBodyImg.getContext()).load(TextUtils.isEmpty(createImgEntity.getLocalPicUrl()) ? createImgEntity.getUpLoadPicUrl() : createImgEntity.getLocalPicUrl()).transition(new DrawableTransitionOptions().crossFade()).into(createAiSiyaBodyImg);
            createAiSiyaBodyClear.setVisibility(View.VISIBLE);
        } else {
            // With no HEAD entry, the slot returns to the gray add placeholder and the clear
            // button is hidden.
            createAiSiyaBodyImg.setImageResource(R.mipmap.base_ic_add_gray_img);
            createAiSiyaBodyClear.setVisibility(View.GONE);
        }
        updateAffirmEnabled();
    }
}
