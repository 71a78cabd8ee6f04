/*
 * Runs the screen that shows a character's cropped head icon and body image, with buttons to
 * confirm, upload, reset or switch between uploaded and AI-generated pictures. Image state lives
 * in two shared singletons: a string-keyed map of image entries in CreateSiyaImgListEntity, plus
 * the current mode string; character text comes from CreateSiyaCharacterEntity. On each resume,
 * onResume adjusts titles for the two reset extras and then calls showUploadedImage. That method
 * fills empty crop slots, loads both images, sets labels and, outside reset flows, asks the
 * presenter to load data. Clicks go through one shared click handler bound to the presenter; album
 * results are stored and sent to the cropper, and other results go to the presenter.
 */
package com.teltero.create.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.permission.hal.PermissionHelper;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.clicklisten.CreateAISiyaBodyTrueActClickRestriction;
import com.teltero.create.contract.CreateAISiyaBodyTrueActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.luck.picture.lib.permissions.PermissionConfig;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import me.jessyan.autosize.utils.AutoSizeUtils;
import presenter.CreateAISiyaBodyTruePresenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

@SuppressLint("NonConstantResourceId")
@Route(path = "/create_body_true/teltero/activity/")
public class CreateAISiyaBodyTrueActivity extends CreateAISiyaBodyTrueActContract.View {

    /**
     * Filled by injectComponent; initOnClicked passes it to the shared click handler, so injection
     * must have run before that.
     */
    @Inject
    protected CreateAISiyaBodyTruePresenter presenter;

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    /**
     * Shows the head crop entry that syncCropImageState loads.
     */
    @BindView(R2.id.create_ai_siya_icon_img)
    TELTEROImageView createAiSiyaIconImg;
    @BindView(R2.id.create_ai_siya_icon_layout)
    LinearLayout createAiSiyaIconLayout;
    /**
     * Shows the body crop entry with 4dp rounded corners set in initView.
     */
    @BindView(R2.id.create_ai_siya_body_img)
    TELTERORoundImageView createAiSiyaBodyImg;
    @BindView(R2.id.create_ai_siya_body_affirm_tv)
    TELTEROTextView createAiSiyaBodyAffirmTv;
    @BindView(R2.id.create_ai_siya_body_true_upload_tv)
    TELTEROTextView createAiSiyaBodyTrueUploadTv;
    @BindView(R2.id.create_ai_siya_body_true_reset_tv)
    TELTEROTextView createAiSiyaBodyTrueResetTv;
    @BindView(R2.id.create_ai_siya_icon_nodes_tv)
    TELTEROTextView createAiSiyaIconNodesTv;
    @BindView(R2.id.create_ai_siya_icon_nodes_title_tv)
    TELTEROTextView createAiSiyaIconNodesTitleTv;
    @BindView(R2.id.create_ai_siya_body_title_tv)
    TELTEROTextView createAiSiyaBodyTitleTv;

    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    /**
     * Hidden in both reset flows in onResume.
     */
    @BindView(R2.id.create_ai_siya_body_true_dot_layout)
    LinearLayout createAiSiyaBodyDotLayout;
    /**
     * Replaced with a reset title plus a sparkle in the reset flows.
     */
    @BindView(R2.id.create_ai_siya_body_true_title_tv)
    TELTEROTextView createAiSiyaBodyBaseTitleTv;

    /**
     * Given the chapter cover text only when the chapter reset extra is present.
     */
    @BindView(R2.id.create_ai_siya_reset_title_tv)
    TELTEROTextView createAiSiyaResetTitleTv;

    /**
     * Has no other handling here; its clicks go to the shared handler like the other buttons.
     */
    @BindView(R2.id.create_ai_siya_body_showroom_iv)
    ImageView showRoomIv;


    @Override
    public void injectComponent(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initOnClicked() {
        // The handler is the object from getInstance, so it must get the presenter before any
        // listener below can fire; every view then shares this one handler.
        CreateAISiyaBodyTrueActClickRestriction.getInstance().initPresenter(presenter);
        createAiSiyaBodyAffirmTv.setOnClickListener(CreateAISiyaBodyTrueActClickRestriction.getInstance());
        createAiSiyaIconLayout.setOnClickListener(CreateAISiyaBodyTrueActClickRestriction.getInstance());
        createAiSiyaBodyTrueUploadTv.setOnClickListener(CreateAISiyaBodyTrueActClickRestriction.getInstance());
        createAiSiyaBodyTrueResetTv.setOnClickListener(CreateAISiyaBodyTrueActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(CreateAISiyaBodyTrueActClickRestriction.getInstance());
        createAiSiyaBodyImg.setOnClickListener(CreateAISiyaBodyTrueActClickRestriction.getInstance());
        showRoomIv.setOnClickListener(CreateAISiyaBodyTrueActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        super.initView();
        // Forces a black navigation bar after the base view setup.
        getWindow().setNavigationBarColor(Color.BLACK);
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        // The 4dp radius is converted to pixels for this device.
        createAiSiyaBodyImg.setmBorderRadius(AutoSizeUtils.dp2px(createAiSiyaBodyImg.getContext(), 4));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album pick is handled here; any other request code goes to the presenter.
        switch (requestCode) {
            // Re-checks read permission; if it is still missing it returns without opening the
            // album.
            case 16:
                if (!presenter.checkReadPermission()) {
                    return;
                }
                presenter.openAlbum();
                break;
            case OpenSystemIntent.REQUEST_ALBUM:
                // an image was picked: remember it and open the cropper
                if (resultCode == RESULT_OK) {
                    // Both a null intent and an intent without a Uri end the handling, so no entry
                    // is stored and no cropper opens.
                    if (data == null) {
                        return;
                    }
                    if (data.getData() == null) {
                        return;
                    }
                    // Stores the pick under the body key with both its file path and its Uri,
                    // replacing any earlier body pick.
                    presenter.savePickedImage("CREATE_SIYA_IMG_BODY_TYPE", FileUtils.getRealPathFromUri(this, data.getData()), data.getData());
                    UCropUtils.getInstance().init(this, data.getData(), 1, 1, getString(R.string.base_crop_head_tv), true);
                }
                break;
            default:
                // Any request code not matched above, including result codes other than OK, goes
                // to the presenter.
                presenter.handleActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset-picture flow: hides the step dots and swaps in the reset title.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_PIC_UP_RESULT")) {
            createAiSiyaBodyDotLayout.setVisibility(View.GONE);
            createAiSiyaBodyBaseTitleTv.setText(getString(R.string.big_reset_pic_tv)+"✨");
        }

        // Chapter reset flow; if both extras are present, these texts are set last and win for the
        // title.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_CHAPTER_UP_RESULT")) {
            createAiSiyaBodyDotLayout.setVisibility(View.GONE);
            createAiSiyaBodyBaseTitleTv.setText(getString(R.string.big_reset_chapter_body_tv)+"✨");
            createAiSiyaResetTitleTv.setText(getString(R.string.big_reset_chapter_cover_tv));
        }
        // Runs on every resume, so an image stored while another screen was in front is shown on
        // return.
        showUploadedImage();
    }

    @Override
    public String getHumanId() {
        // A non-empty human id extra takes precedence. A missing or empty one falls back to the
        // base's empty default.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_HUMAN_ID_KEY")) {
            String humanId = getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
            if (!TextUtils.isEmpty(humanId)) {
                return humanId;
            }
        }
        return super.getHumanId();
    }

    @Override
    public String getName() {
        return "";
    }

    @Override
    public boolean checkReadPermission() {
        // Asks for the read permissions only when they are missing, then detects again. It returns
        // true only if they are held at that moment; a request just submitted may not be granted
        // yet.
        String[] geiRead = PermissionConfig.getReadPermissionArray(this, 0);
        if (!PermissionHelper.getInstance().jurisdictionDetection(this, geiRead)) {
            PermissionHelper.getInstance().jurisdictionApply(geiRead).submit(this);
        }
        return PermissionHelper.getInstance().jurisdictionDetection(this, geiRead);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.create_ai_siya_body_true_activity;
    }

    @Override
    public void showBodyResult(String inputPicE, String resultUrl, int pageIndex) {
        super.showBodyResult(inputPicE, resultUrl, pageIndex);
    }

    @Override
    public void showUploadedImage() {
        // Must run first, because it may fill the body crop slot that is read a few lines below.
        syncCropImageState();
        createAiSiyaBodyAffirmTv.setEnabled(true);
        // The basic info must be non-null, because its name replaces the "[XXX]" placeholder in
        // the title.
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();

        CreateSiyaImgListEntity.CreateImgEntity createImgEntity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_CROP_TYPE");
        createAiSiyaIconNodesTv.setText(CreateSiyaCharacterEntity.createSiyaInstance().getBodyDescribe());
        createAiSiyaBodyTitleTv.setText(getString(R.string.create_ai_siya_body_true_up_tv).replace("[XXX]", basic.getName()));

        // Does nothing when no body crop exists. The local path is preferred; an empty local path
        // falls back to the uploaded URL, e.g. local "" with an upload URL loads the URL.
        if (createImgEntity != null) {
            GsonTools.getInstance().toJson(createImgEntity);
            com.bumptech.glide.Glide.with(createAiSiyaBodyImg.getContext()).load(!TextUtils.isEmpty(createImgEntity.getLocalPicUrl()) ? createImgEntity.getLocalPicUrl() : createImgEntity.getUpLoadPicUrl()).transition(new DrawableTransitionOptions().crossFade()).into(createAiSiyaBodyImg);
        }

        // In reset flows the confirm button gets the reset wording instead of its layout default.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_PIC_UP_RESULT")) {
            createAiSiyaBodyAffirmTv.setText(getString(R.string.create_ai_siya_reset_head_tv));

        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_CHAPTER_UP_RESULT")) {
            createAiSiyaBodyAffirmTv.setText(getString(R.string.big_reset_chapter_body_tv));
        }
        // Sets the labels for the current mode; switchImageType would flip the mode instead.
        refreshUploadState();
        createAiSiyaBodyAffirmTv.setEnabled(true);
        // Both reset flows return here, so the presenter's loadData runs only in the normal create
        // flow.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_PIC_UP_RESULT")) {
            return;
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_RESET_TTS_CHAPTER_UP_RESULT")) {
            return;
        }
        presenter.loadData();
    }

    @Override
    public void updateBodyInfo(String key, String inputPicE, String resultUrl, Uri file, boolean correspondence) {
        // Always builds a new entry, so any existing entry under the key is fully replaced, not
        // merged.
        CreateSiyaImgListEntity.CreateImgEntity createImgEntity = new CreateSiyaImgListEntity.CreateImgEntity();
        createImgEntity.setLocalPicUrl(inputPicE);
        createImgEntity.setLocalPicUri(file);
        createImgEntity.setUpLoadPicUrl(resultUrl);
        createImgEntity.setUpSucceed(correspondence);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put(key, createImgEntity);
    }

    @Override
    public void switchImageType() {
        super.switchImageType();
        CreateSiyaCharacterEntity.createSiyaInstance();
        // Flips between the two modes and sets the labels to match what refreshUploadState shows
        // for the new mode. Any other mode value leaves both the mode and the labels unchanged.
        switch (CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType()) {
            case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                CreateSiyaImgListEntity.createSiyaImgInstance().setCreateSiyaImgType("CREATE_SIYA_IMG_AI_TYPE");
                createAiSiyaBodyTrueUploadTv.setText(getString(R.string.create_ai_siya_body_up_tv));

                createAiSiyaIconNodesTitleTv.setText(getString(R.string.create_ai_siya_body_come_ai_tv));
                createAiSiyaIconNodesTv.setVisibility(View.VISIBLE);
                break;
            case "CREATE_SIYA_IMG_AI_TYPE":
                CreateSiyaImgListEntity.createSiyaImgInstance().setCreateSiyaImgType("CREATE_SIYA_IMG_UPLOAD_TYPE");
                createAiSiyaBodyTrueUploadTv.setText(getString(R.string.create_ai_siya_body_ai_generate_tv));

                createAiSiyaIconNodesTitleTv.setText(getString(R.string.create_ai_siya_body_come_up_tv));
                createAiSiyaIconNodesTv.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public CreateAISiyaBodyTruePresenter getPresenter() {
        return presenter;
    }

    /**
     * Fills the body and head crop slots when they are empty, from the entry that matches the
     * current mode, then shows the head crop. Slots that already hold an entry are never
     * overwritten here.
     */
    private void syncCropImageState() {
        CreateSiyaImgListEntity.CreateImgEntity createImgCropEntity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_CROP_TYPE");
        // The body crop slot is filled only when empty: in upload mode from the body entry, in AI
        // mode from the body AI entry. If that source entry is also missing, the slot stays
        // without an entry.
        if (createImgCropEntity == null) {
            switch (CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType()) {
                case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                    CreateSiyaImgListEntity.CreateImgEntity createImgUploadEntity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_TYPE");
                    GsonTools.getInstance().toJson(createImgCropEntity);
                    CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put("CREATE_SIYA_IMG_BODY_CROP_TYPE", createImgUploadEntity);
                    break;
                case "CREATE_SIYA_IMG_AI_TYPE":
                    CreateSiyaImgListEntity.CreateImgEntity createImgAiEntity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_AI_TYPE");
                    CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put("CREATE_SIYA_IMG_BODY_CROP_TYPE", createImgAiEntity);
                    break;
            }
        }

        // The head slot follows the same rule: in upload mode it is taken from the head entry, in
        // AI mode from the body AI entry. It is filled only while empty.
        CreateSiyaImgListEntity.CreateImgEntity createImgCropHeadEntity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_CROP_TYPE");
        switch (CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType()) {
            case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                CreateSiyaImgListEntity.CreateImgEntity createImgUploadEntity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
                if (createImgCropHeadEntity == null) {
                    CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put("CREATE_SIYA_IMG_HEAD_CROP_TYPE", createImgUploadEntity);
                }
                break;
            case "CREATE_SIYA_IMG_AI_TYPE":
                CreateSiyaImgListEntity.CreateImgEntity createImgAiEntity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_AI_TYPE");
                if (createImgCropHeadEntity == null) {
                    CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put("CREATE_SIYA_IMG_HEAD_CROP_TYPE", createImgAiEntity);
                }
                break;
        }
        // Read again because the switch above may have just filled the slot.
        createImgCropHeadEntity = (CreateSiyaImgListEntity.CreateImgEntity) CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_CROP_TYPE");
        if (createImgCropHeadEntity != null) {
            // Same local-path-first rule as the body image.
            com.bumptech.glide.Glide.with(createAiSiyaIconImg.getContext()).load(!TextUtils.isEmpty(createImgCropHeadEntity.getLocalPicUrl()) ? createImgCropHeadEntity.getLocalPicUrl() : createImgCropHeadEntity.getUpLoadPicUrl()).transition(new DrawableTransitionOptions().crossFade()).into(createAiSiyaIconImg);
        }
    }

    /**
     * Sets the labels for the current mode without changing it. It calls the base switchImageType, not
     * this class's version, which would flip the mode.
     */
    public void refreshUploadState() {
        super.switchImageType();
        switch (CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType()) {
            case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                createAiSiyaBodyTrueUploadTv.setText(getString(R.string.create_ai_siya_body_ai_generate_tv));

                createAiSiyaIconNodesTitleTv.setText(getString(R.string.create_ai_siya_body_come_up_tv));
                createAiSiyaIconNodesTv.setVisibility(View.GONE);
                break;
            case "CREATE_SIYA_IMG_AI_TYPE":
                createAiSiyaBodyTrueUploadTv.setText(getString(R.string.create_ai_siya_body_up_tv));

                createAiSiyaIconNodesTitleTv.setText(getString(R.string.create_ai_siya_body_come_ai_tv));
                createAiSiyaIconNodesTv.setVisibility(View.VISIBLE);
                break;
        }
    }
}
