package presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.net.tools.RequestUtils;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.create.R;
import com.teltero.create.contract.CreateBodyTrueFrgContract;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the confirmation of a character's look: the body image and the head cut from it are
 * shown; either may be picked again (the head is cropped out of the body image), each new image is
 * uploaded, and the confirmation makes the uploaded pair the character's background and avatar.
 */
public class CreateBodyTrueFrgPresenter implements CreateBodyTrueFrgContract.Presenter {
    private static final int REQUEST_PERMISSION = 16;

    private final CreateBodyTrueFrgContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateBodyTrueFrgPresenter(CreateBodyTrueFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static String readPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    private static CreateSiyaImgListEntity.CreateImgEntity image(String type) {
        return CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get(type);
    }

    /** The uploaded body and head become the character's background and avatar; without both nothing changes. */
    @Override
    public void confirm() {
        CreateSiyaImgListEntity.CreateImgEntity body = image(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE);
        CreateSiyaImgListEntity.CreateImgEntity head = image(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE);
        if (body == null || head == null || TextUtils.isEmpty(body.getUpLoadPicUrl()) || TextUtils.isEmpty(head.getUpLoadPicUrl())) {
            return;
        }
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        basic.setBackgroundImgUrl(body.getUpLoadPicUrl());
        basic.setAvatarUrl(head.getUpLoadPicUrl());
        view.requireActivity().finish();
    }

    /** Without the permission to read images it is asked for, and nothing is picked yet. */
    @Override
    public boolean canSelectImage() {
        if (ContextCompat.checkSelfPermission(view.requireContext(), readPermission()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(view.requireActivity(), new String[] {readPermission()}, REQUEST_PERMISSION);
        return false;
    }

    /** The head is cropped again out of the body image. */
    @Override
    public void selectIcon() {
        CreateSiyaImgListEntity.CreateImgEntity body = image(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE);
        if (body == null) {
            return;
        }
        Uri source = body.getLocalPicUri();
        if (source == null && !TextUtils.isEmpty(body.getLocalPicUrl())) {
            source = Uri.fromFile(new File(body.getLocalPicUrl()));
        }
        if (source == null) {
            return;
        }
        UCropUtils.getInstance().init(view.requireActivity(), source, 1, 1, view.getString(R.string.base_crop_head_tv), true);
    }

    @Override
    public void selectBodyImage() {
        OpenSystemIntent.usePhoto(view.requireActivity());
    }

    /** Sends the image; the result, also a failed one, is kept under {@code tag} and shown. */
    @Override
    public void uploadImage(String tag, String path, Uri uri) {
        if (path == null) {
            return;
        }
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).uploadFile(RequestUtils.getPart("file", "image/*", path)), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("create_body_true_" + tag, view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        ArrayList<String> urls = response.getData();
                        boolean uploaded = urls != null && !urls.isEmpty();
                        view.onBodyTrueUploaded(tag, path, uploaded ? urls.get(0) : null, uri, uploaded);
                        view.showUploadedImage();
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        super.onFail(errorCode, e);
                        view.onBodyTrueUploaded(tag, path, null, uri, false);
                    }
                });
    }

    /** The camera's photo is there once its file holds something. */
    @Override
    public boolean isCameraImageReady() {
        File file = OpenSystemIntent.getTakeImageFile();
        return file.isFile() && file.length() > 0;
    }

    @Override
    public void handleCameraImage() {
        File file = OpenSystemIntent.getTakeImageFile();
        uploadImage(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE, file.getAbsolutePath(), Uri.fromFile(file));
    }

    /** The head crop comes back here; it is uploaded as the head image. */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != UCropUtils.REQUEST_CROP || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri output = data != null && data.getData() != null ? data.getData() : UCropUtils.getInstance().getOutput();
        if (output == null) {
            return;
        }
        uploadImage(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE, output.getPath(), output);
    }
}
