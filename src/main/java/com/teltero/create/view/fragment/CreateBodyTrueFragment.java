/*
 * Shows the body and head images chosen while creating a character, lets the user confirm or
 * replace them, and keeps a shared image store in step. Views arrive through ButterKnife bindings
 * and the presenter through inject. initOnClicked hands that presenter to a shared click handler
 * that serves three views. Each onResume runs showUploadedImage, which first fills empty crop
 * entries of the singleton CreateSiyaImgListEntity map from the upload or AI entries. It then
 * loads the crop images with Glide and sets texts from the activity's intent extras. Album and
 * camera results go to the presenter, and the upload callback writes new entries into the same
 * map.
 */
package com.teltero.create.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.clicklisten.CreateBodyTrueFrgClickRestriction;
import com.teltero.create.contract.CreateBodyTrueFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;

import com.teltero.api.dagger.component.ActivityComponent;

import javax.inject.Inject;

import me.jessyan.autosize.utils.AutoSizeUtils;

import presenter.CreateBodyTrueFrgPresenter;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Registered with ARouter under this path, so other modules can reach the fragment by path rather
 * than by class.
 */
@Route(path = "/create_body_true/teltero/fragment/")
public class CreateBodyTrueFragment extends CreateBodyTrueFrgContract.View {
    /**
     * Filled by inject. initOnClicked passes it on to the shared click handler.
     */
    @Inject
    protected CreateBodyTrueFrgPresenter presenter;
    @BindView(R2.id.create_ai_siya_body_img)
    TELTERORoundImageView createAiSiyaBodyImg;
    @BindView(R2.id.create_ai_siya_icon_img)
    TELTEROImageView createAiSiyaIconImg;
    @BindView(R2.id.create_ai_siya_body_affirm_tv)
    TELTEROTextView createAiSiyaBodyAffirmTv;
    @BindView(R2.id.create_ai_siya_icon_layout)
    LinearLayout createAiSiyaIconLayout;
    @BindView(R2.id.create_ai_siya_icon_nodes_tv)
    TELTEROTextView createAiSiyaIconNodesTv;
    @BindView(R2.id.create_ai_siya_icon_nodes_title_tv)
    TELTEROTextView createAiSiyaIconNodesTitleTv;
    @BindView(R2.id.create_ai_siya_reset_title_tv)
    TELTEROTextView createAiSiyaResetTitleTv;

    /**
     * Nothing is loaded here. The shown content is rebuilt from the shared stores on each
     * onResume.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View source) {
        // The isAdded guards throughout this class keep the code from running while the fragment
        // is detached. In that state getActivity returns null and getString throws.
        if (!this.isAdded()) {
            return;
        }
        // Converts 4 dp to pixels for the current screen density, so the corner radius looks the
        // same on every screen.
        createAiSiyaBodyImg.setmBorderRadius(AutoSizeUtils.dp2px(createAiSiyaBodyImg.getContext(), 4));
    }

    @Override
    protected void initOnClicked() {
        if (!this.isAdded()) {
            return;
        }
        // The presenter is given to the shared handler first. That same instance is then set on
        // all three views, so their clicks can reach the presenter.
        CreateBodyTrueFrgClickRestriction.getInstance().initPresenter(presenter);
        createAiSiyaBodyAffirmTv.setOnClickListener(CreateBodyTrueFrgClickRestriction.getInstance());
        createAiSiyaIconLayout.setOnClickListener(CreateBodyTrueFrgClickRestriction.getInstance());
        createAiSiyaBodyImg.setOnClickListener(CreateBodyTrueFrgClickRestriction.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.isAdded()) {
            return;
        }
        // Only the presence of the extra matters here; its value is never read.
        if (null != getActivity().getIntent() && getActivity().getIntent().hasExtra("INTENT_RESET_TTS_CHAPTER_UP_RESULT")) {
            createAiSiyaResetTitleTv.setText(getString(R.string.big_reset_chapter_cover_tv));
        }
        // Runs on every resume, so images cropped or uploaded on another screen show up when the
        // user comes back.
        showUploadedImage();
    }

    @Override
    public int bindLayoutId() {
        return R.layout.create_body_true_fragment;
    }

    @Override
    public void inject(ActivityComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public CreateBodyTrueFrgPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showBodyTrueInfo(String key, String bodyUrl, int isDefaultImg) {
        super.showBodyTrueInfo(key, bodyUrl, isDefaultImg);
    }

    /**
     * 初始化获取上传图片
     */
    private void syncCropImage() {
        if (!this.isAdded()) {
            return;
        }
        // The crop entry takes priority. A fallback is copied in only when no crop entry exists
        // yet, so an existing crop is never replaced by its source image.
        CreateSiyaImgListEntity.CreateImgEntity bodyImg = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_CROP_TYPE");
        if (null == bodyImg) {
            // A switch on a String needs a non-null type. Any type other than the two listed
            // leaves the body crop entry unset.
            switch (CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType()) {
                case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                    bodyImg = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_TYPE");
                    CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put("CREATE_SIYA_IMG_BODY_CROP_TYPE", bodyImg);
                    break;
                case "CREATE_SIYA_IMG_AI_TYPE":
                    bodyImg = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_AI_TYPE");
                    CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put("CREATE_SIYA_IMG_BODY_CROP_TYPE", bodyImg);
                    break;
            }
        }
        CreateSiyaImgListEntity.CreateImgEntity headImg = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_CROP_TYPE");
        // Unlike the body block, this switch runs even when a head crop exists, but each branch
        // writes only if headImg is null. In AI mode the head crop is filled from the body AI
        // entry, not from a head entry.
        switch (CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType()) {
            case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                CreateSiyaImgListEntity.CreateImgEntity headUploadImg = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
                if (null == headImg) {
                    CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put("CREATE_SIYA_IMG_HEAD_CROP_TYPE", headUploadImg);
                }

                break;
            case "CREATE_SIYA_IMG_AI_TYPE":
                CreateSiyaImgListEntity.CreateImgEntity bodyAiImg = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_AI_TYPE");
                if (null == headImg) {
                    CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put("CREATE_SIYA_IMG_HEAD_CROP_TYPE", bodyAiImg);
                }
                break;
        }
        // Read again because the switch above may have just filled it. For example, in upload mode
        // with no crop entries, the body crop takes the BODY entry, the head crop takes the HEAD
        // entry, and that head entry is loaded here.
        headImg = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_CROP_TYPE");
        if (null != headImg) {
            // A non-empty local path is preferred over the uploaded URL.
            Glide.with(createAiSiyaIconImg.getContext())
                    .load(TextUtils.isEmpty(headImg.getLocalPicUrl()) ? headImg.getUpLoadPicUrl() : headImg.getLocalPicUrl())
                    .transition(new DrawableTransitionOptions().crossFade()).into(createAiSiyaIconImg);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!this.isAdded()) {
            return;
        }
        switch (requestCode) {
            // An album pick starts an upload of the picked file under the body key, then opens the
            // crop screen through UCropUtils on the same Uri. A cancelled pick, or a result with
            // no data or no Uri, does nothing.
            case OpenSystemIntent.REQUEST_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    /*获得图片的uri*/
                    if (null == data) {
                        return;
                    }
                    if (null == data.getData()) {
                        return;
                    }
                    // Both the resolved file path and the original Uri are passed to the
                    // presenter.
                    String localImagePath = FileUtils.getRealPathFromUri(requireActivity(), data.getData());
                    presenter.uploadImage("CREATE_SIYA_IMG_BODY_TYPE", localImagePath, data.getData());
                    UCropUtils.getInstance().init((Activity) requireActivity(), data.getData(), 1, 1, getString(R.string.base_crop_head_tv), true);
                }
                break;
            // Request code 16 goes to the presenter's camera handling only when the presenter
            // reports the image is ready. Otherwise the result is ignored.
            case 16:
                if (!presenter.isCameraImageReady()) {
                    return;
                }
                presenter.handleCameraImage();
                break;
            // Every other request code is left to the presenter, with the raw result code and
            // data.
            default:
                presenter.handleActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * 显示上传图片
     */
    public void showUploadedImage() {
        if (!this.isAdded()) {
            return;
        }
        /*获取上传图片*/
        syncCropImage();
        // The confirm button is enabled both before the work below and again at its end.
        createAiSiyaBodyAffirmTv.setEnabled(true);
        /*显示身体描述*/
        if (!TextUtils.isEmpty(CreateSiyaCharacterEntity.createSiyaInstance().getBodyDescribe())) {
            createAiSiyaIconNodesTv.setVisibility(View.VISIBLE);
            createAiSiyaIconNodesTv.setText(CreateSiyaCharacterEntity.createSiyaInstance().getBodyDescribe());
        } else {
            createAiSiyaIconNodesTv.setVisibility(View.GONE);
        }
        /*根据缓存图片显示信息*/
        CreateSiyaImgListEntity.CreateImgEntity img = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_CROP_TYPE");
        if (null != img) {
            new StringBuilder().append("image 111 :").append(GsonTools.getInstance().toJson(img));
            Glide.with(createAiSiyaBodyImg.getContext())
                    .load(!TextUtils.isEmpty(img.getLocalPicUrl()) ? img.getLocalPicUrl() : img.getUpLoadPicUrl())
                    .transition(new DrawableTransitionOptions().crossFade()).into(createAiSiyaBodyImg);
        }
        // Both keys can be present. The chapter key is checked second, so its text wins.
        if (null != getActivity().getIntent() && null != getActivity().getIntent().getExtras()) {
            if (getActivity().getIntent().getExtras().containsKey("INTENT_RESET_TTS_PIC_UP_RESULT")) {
                createAiSiyaBodyAffirmTv.setText(getString(R.string.create_ai_siya_reset_head_tv));
            }
            if (getActivity().getIntent().getExtras().containsKey("INTENT_RESET_TTS_CHAPTER_UP_RESULT")) {
                createAiSiyaBodyAffirmTv.setText(getString(R.string.big_reset_chapter_body_tv));
            }
        }
        /*根据图片来源样式，现实头部描述标题*/
        updateTitleByType();
        createAiSiyaBodyAffirmTv.setEnabled(true);
    }

    @Override
    public void onBodyTrueUploaded(String keys, String localImg, String uploadImg, Uri localUri, boolean upLoadStatus) {
        // Builds a new entry from the upload result and puts it under the given key, replacing
        // whatever was there. Writing under a source key such as the body key does not change the
        // shown image while a crop entry exists. syncCropImage copies a source entry only into an
        // empty crop slot.
        CreateSiyaImgListEntity.CreateImgEntity bodyImg = new CreateSiyaImgListEntity.CreateImgEntity();
        bodyImg.setLocalPicUrl(localImg);
        bodyImg.setLocalPicUri(localUri);
        bodyImg.setUpLoadPicUrl(uploadImg);
        bodyImg.setUpSucceed(upLoadStatus);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put(keys, bodyImg);
    }

    /**
     * 根据图片来源样式，现实头部描述标题
     */
    public void updateTitleByType() {
        if (!this.isAdded()) {
            return;
        }
        // Only the two known types change the title, and both hide the description text. For any
        // other type the title keeps its previous text.
        switch (CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType()) {
            case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                createAiSiyaIconNodesTitleTv.setText(getString(R.string.create_ai_siya_body_come_up_tv));
                createAiSiyaIconNodesTv.setVisibility(View.GONE);
                break;
            case "CREATE_SIYA_IMG_AI_TYPE":
                createAiSiyaIconNodesTitleTv.setText(getString(R.string.create_ai_siya_body_come_ai_tv));
                createAiSiyaIconNodesTv.setVisibility(View.GONE);
                break;
        }
    }

}
