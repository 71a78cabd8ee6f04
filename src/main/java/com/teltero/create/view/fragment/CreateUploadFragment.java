/*
 * Lets the user pick one album picture and uploads it as the body image. The same picture also
 * becomes the head image, directly for a GIF or after a square crop otherwise. The next button is
 * enabled once both are recorded. Upload results live in the shared CreateSiyaImgListEntity map
 * keyed by tag: onUploadFinished fills it, and showUploadResult redraws the head preview from it.
 * An avatar URL passed in the intent stays shown until a new upload starts, and while it does,
 * onResume leaves the preview alone.
 */
package com.teltero.create.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.create.R;
import com.teltero.create.R2;
import com.teltero.create.clicklisten.CreateUploadFrgClickRestriction;
import com.teltero.create.contract.CreateUploadFrgContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.CreateUploadFrgPresenter;

@Route(path = "/create_upload/teltero/fragment/")
public class CreateUploadFragment extends CreateUploadFrgContract.View {

    @Inject
    protected CreateUploadFrgPresenter presenter;
    @BindView(R2.id.create_upload_nodes_tv)
    TELTEROTextView tv_note;
    @BindView(R2.id.create_upload_img)
    TELTEROImageView iv_img;
    @BindView(R2.id.create_upload_clear)
    TELTEROImageView iv_clear;
    @BindView(R2.id.create_upload_confirm_tv)
    TELTEROTextView tv_next;

    private String avatarUrl = "";
    /**
     * Set when the intent carries the avatar extra, even with an empty value. showUploadLoading
     * clears it so that onResume redraws from the map.
     */
    private boolean hasAvatarUrl = false;

    @Override
    public int bindLayoutId() {
        return R.layout.create_upload_fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOnClicked() {
        if (!isAdded()) {
            return;
        }
        // The presenter is attached to the shared click handler before the handler is set on the
        // three views.
        CreateUploadFrgClickRestriction.getInstance().initPresenter(presenter);
        iv_img.setOnClickListener(CreateUploadFrgClickRestriction.getInstance());
        iv_clear.setOnClickListener(CreateUploadFrgClickRestriction.getInstance());
        tv_next.setOnClickListener(CreateUploadFrgClickRestriction.getInstance());
    }

    @Override
    protected void initView(View rootView) {
        if (!isAdded()) {
            return;
        }
        // The type is set here because updateNextButton acts only on this type.
        CreateSiyaImgListEntity.createSiyaImgInstance().setCreateSiyaImgType("CREATE_SIYA_IMG_UPLOAD_TYPE");
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
                && getActivity().getIntent().getExtras().containsKey("INTENT_HUMAN_AVATARURL_ID_KEY")) {
            hasAvatarUrl = true;
            avatarUrl = getActivity().getIntent().getStringExtra("INTENT_HUMAN_AVATARURL_ID_KEY");
            // With an empty value, hasAvatarUrl is still true, so the layout's default image stays
            // and updateHeadImage does not replace it.
            if (!TextUtils.isEmpty(avatarUrl)) {
                Glide.with(this).load(avatarUrl).transition(new DrawableTransitionOptions().crossFade()).into(iv_img);
                iv_clear.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void injectComponent(ActivityComponent fragmentComponent) {
        fragmentComponent.injectCreateUploadFragment(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isAdded()) {
            return;
        }
        switch (requestCode) {
            case OpenSystemIntent.REQUEST_ALBUM:
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    if (data.getData() == null) {
                        return;
                    }
                    // Earlier entries are cleared so that an old head or body image cannot enable
                    // next for the new pick.
                    CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
                    // The picked picture is uploaded whole as the body image at once; the head
                    // image follows below.
                    presenter.uploadImage("CREATE_SIYA_IMG_BODY_TYPE", FileUtils.getRealPathFromUri(getContext(), data.getData()), data.getData());
                    if (data.getData() == null) {
                        return;
                    }
                    File file = FileUtils.getFileByUri(getContext(), data.getData());
                    if (file == null) {
                        return;
                    }
                    LocalMedia media = LocalMedia.generateLocalMedia(getContext(), file.getAbsolutePath());
                    // GIFs are used as the head image without cropping
                    if (media.getMimeType().contains("gif")) {
                        presenter.uploadImage("CREATE_SIYA_IMG_HEAD_TYPE", FileUtils.getRealPathFromUri(getContext(), data.getData()), data.getData());
                    } else {
                        startCrop(data);
                    }
                }
                break;
            case 16:
                if (resultCode != 16) {
                    return;
                }
                boolean hadAuth = presenter.hasAuthorization();
                if (!hadAuth) {
                    return;
                }
                presenter.onAuthorized();
                break;
            default:
                // All other request codes are passed on to the presenter.
                presenter.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHeadImage();
    }

    @Override
    public void showUploadLoading() {
        super.showUploadLoading();
        if (!isAdded()) {
            return;
        }
        // A new upload replaces any intent avatar. Clearing the map and calling onResume makes
        // updateHeadImage show the placeholder until results arrive.
        if (hasAvatarUrl) {
            hasAvatarUrl = false;
            avatarUrl = "";
        }
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().clear();
        onResume();
    }

    @Override
    public String getHumanId() {
        // Falls back to the superclass value when the extra is absent or empty, or when reading
        // the intent throws, for example when no activity is attached.
        try {
            if (getActivity().getIntent() != null) {
                String humanId = getActivity().getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
                if (!TextUtils.isEmpty(humanId)) {
                    return humanId;
                }
            }
        } catch (Exception e) {
            return super.getHumanId();
        }
        return super.getHumanId();
    }

    @Override
    public void showUploadResult(String tag, String url) {
        super.showUploadResult(tag, url);
        if (!isAdded()) {
            return;
        }
        // The arguments only reach super. The preview comes from the head entry in the map, using
        // its local path and falling back to its uploaded URL when the path is empty.
        CreateSiyaImgListEntity.CreateImgEntity item = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
        if (item != null) {
            Glide.with(iv_img.getContext())
                    .load(TextUtils.isEmpty(item.getLocalPicUrl()) ? item.getUpLoadPicUrl() : item.getLocalPicUrl())
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(iv_img);
            iv_clear.setVisibility(View.VISIBLE);
        } else {
            iv_img.setImageResource(R.mipmap.base_ic_add_gray_img);
            iv_clear.setVisibility(View.GONE);
        }
        updateNextButton();
    }

    @Override
    public void onUploadFinished(String tag, String localUrl, String upUrl, Uri upLoadUri, boolean success) {
        // Records every upload, successful or not, under its tag and replaces any earlier entry
        // with that tag. The outcome is kept via setUpSucceed, but updateNextButton checks only
        // that an entry exists.
        CreateSiyaImgListEntity.CreateImgEntity createImgEntity = new CreateSiyaImgListEntity.CreateImgEntity();
        createImgEntity.setLocalPicUrl(localUrl);
        createImgEntity.setLocalPicUri(upLoadUri);
        createImgEntity.setUpLoadPicUrl(upUrl);
        createImgEntity.setUpSucceed(success);
        CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().put(tag, createImgEntity);
    }

    private void updateHeadImage() {
        if (!isAdded()) {
            return;
        }
        CreateSiyaImgListEntity.CreateImgEntity headImg = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
        // While an intent avatar is shown, the preview is left as it is.
        if (!hasAvatarUrl) {
            if (headImg != null) {
                // Redraws through showUploadResult so the next button state is recomputed as well.
                showUploadResult("CREATE_SIYA_IMG_BODY_TYPE", TextUtils.isEmpty(headImg.getLocalPicUrl()) ? headImg.getUpLoadPicUrl() : headImg.getLocalPicUrl());
            } else {
                iv_img.setImageResource(R.mipmap.base_ic_add_gray_img);
                iv_clear.setVisibility(View.GONE);
            }
        }
    }

    private void updateNextButton() {
        if (!isAdded()) {
            return;
        }
        CreateSiyaImgListEntity.CreateImgEntity bodyImg = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_BODY_TYPE");
        CreateSiyaImgListEntity.CreateImgEntity headImg = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get("CREATE_SIYA_IMG_HEAD_TYPE");
        String type = CreateSiyaImgListEntity.createSiyaImgInstance().getCreateSiyaImgType();
        // Any other type leaves the next button unchanged.
        switch (type) {
            case "CREATE_SIYA_IMG_UPLOAD_TYPE":
                tv_next.setEnabled(bodyImg != null && headImg != null);
                if (bodyImg != null && headImg != null) {
                    // The presenter is notified every time this runs with both images present, not
                    // only the first time.
                    presenter.onImagesReady();
                }
                break;
        }
    }

    /**
     * The last call always starts a 1:1 crop of the picked Uri, titled for the head image.
     */
    private void startCrop(Intent intent) {
        if (getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null
                && getActivity().getIntent().getExtras().containsKey("INTENT_RESET_TTS_CHAPTER_UP_RESULT")) {
            UCropUtils.getInstance().init(getActivity(), intent.getData(), 9, 16, getString(R.string.base_crop_look_tv), false);
        }
        UCropUtils.getInstance().init(getActivity(), intent.getData(), 1, 1, getString(R.string.base_crop_head_tv), true);
    }

    @Override
    public CreateUploadFrgPresenter getPresenter() {
        return presenter;
    }
}
