/*
 * Lets the user pick an image after the read permission is granted, uploads the file, and reports
 * each result to the view under a type tag. A head image comes back from the crop screen through
 * onActivityResult and is uploaded as well. The body and head entries are kept in the shared
 * CreateSiyaImgListEntity map, which this class only reads. confirm goes ahead only when both
 * entries are marked as uploaded, then copies their URLs into the shared CreateSiyaCharacterEntity
 * basic record and closes the page.
 */
package presenters;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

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
import com.teltero.create.contract.CreateUploadFrgContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the upload page of a character's look: an image picked from the album is uploaded as
 * the body image and, cropped, as the head image; both become the character's background and avatar.
 */
public class CreateUploadFrgPresenter implements CreateUploadFrgContract.Presenter {
    /**
     * The system gives this code back to the host with the permission result, where it tells this
     * request apart from others.
     */
    private static final int REQUEST_PERMISSION = 16;

    private final CreateUploadFrgContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateUploadFrgPresenter(CreateUploadFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static String readPermission() {
        // Image reads need a different permission from API 33 on, so a device on API 34 checks
        // READ_MEDIA_IMAGES and one on API 30 checks READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public boolean hasAuthorization() {
        // This checks the same permission that canSelectImage requests, so the check and the
        // request always agree.
        return ContextCompat.checkSelfPermission(view.requireContext(), readPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /** Without the permission to read images it is asked for, and nothing is picked yet. */
    @Override
    public boolean canSelectImage() {
        if (hasAuthorization()) {
            return true;
        }
        // The request is asynchronous, and once it is granted the host is expected to call
        // onAuthorized, which opens the album.
        ActivityCompat.requestPermissions(view.requireActivity(), new String[] {readPermission()}, REQUEST_PERMISSION);
        return false;
    }

    @Override
    public void onAuthorized() {
        selectImage();
    }

    @Override
    public void selectImage() {
        OpenSystemIntent.usePhoto(view.requireActivity());
    }

    @Override
    public void clearImage() {
        // Clearing does nothing beyond putting the view back into its loading state.
        view.showUploadLoading();
    }

    /** Sends the picked (or cropped) file; the result, also a failed one, is recorded under {@code tag}. */
    @Override
    public void uploadImage(String tag, String path, Uri uri) {
        // With a null path nothing is sent and the view hears nothing back.
        if (path == null) {
            return;
        }
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).uploadFile(RequestUtils.getPart("file", "image/*", path)), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("create_upload_" + tag, view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        ArrayList<String> urls = response.getData();
                        // A success only counts when the list has at least one URL, and only the
                        // first is used, so ["a","b"] gives "a". An empty list gives a null URL
                        // with uploaded set to false, just as a failure does.
                        boolean uploaded = urls != null && !urls.isEmpty();
                        view.onUploadFinished(tag, path, uploaded ? urls.get(0) : null, uri, uploaded);
                        view.showUploadResult(tag, uploaded ? urls.get(0) : null);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        super.onFail(errorCode, e);
                        // A failure reports the same shape as an empty success: a null URL and
                        // false, still with the local path and the uri.
                        view.onUploadFinished(tag, path, null, uri, false);
                        view.showUploadResult(tag, null);
                    }
                });
    }

    /** The head crop comes back here; it is uploaded as the head image. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled crop, is ignored.
        if (requestCode != UCropUtils.REQUEST_CROP || resultCode != Activity.RESULT_OK) {
            return;
        }
        // The URI in the result intent comes first, and the crop helper's own output is used only
        // when that URI is missing.
        Uri output = data != null && data.getData() != null ? data.getData() : UCropUtils.getInstance().getOutput();
        if (output == null) {
            return;
        }
        // The path taken from the URI is what gets uploaded, and the URI itself is passed along
        // for the view.
        uploadImage(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_TYPE, output.getPath(), output);
    }

    /** Both images are uploaded: they become the character's background and avatar. */
    @Override
    public void onImagesReady() {
        CreateSiyaImgListEntity.CreateImgEntity body = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_TYPE);
        CreateSiyaImgListEntity.CreateImgEntity head = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_TYPE);
        // If either entry is missing, the basic record is left as it was.
        if (body == null || head == null) {
            return;
        }
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        // The body image becomes the background and the head image becomes the avatar.
        basic.setBackgroundImgUrl(body.getUpLoadPicUrl());
        basic.setAvatarUrl(head.getUpLoadPicUrl());
    }

    /** Only images the server took may be used: then the look is chosen and the page closes. */
    @Override
    public void confirm() {
        CreateSiyaImgListEntity.CreateImgEntity body = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_TYPE);
        CreateSiyaImgListEntity.CreateImgEntity head = CreateSiyaImgListEntity.createSiyaImgInstance().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_TYPE);
        // Boolean.TRUE.equals treats a null upSucceed as not uploaded, so the page stays open
        // until both uploads are marked true.
        if (body == null || head == null || !Boolean.TRUE.equals(body.getUpSucceed()) || !Boolean.TRUE.equals(head.getUpSucceed())) {
            return;
        }
        // The URLs are copied into the basic record before the activity finishes, so whoever reads
        // it next sees them.
        onImagesReady();
        view.requireActivity().finish();
    }
}
