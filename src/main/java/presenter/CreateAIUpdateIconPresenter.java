/*
 * Loads a stored character's basic details from the server into the shared
 * CreateSiyaCharacterEntity instance, using the id in the INTENT_HUMAN_ID_KEY intent extra.
 * Pictures picked from the album, taken with the camera or returned by the crop step are uploaded,
 * and so are voice files. The first URL returned by each upload is written into that same shared
 * state. submit then reads the name and avatar URL from it and sends them with updateHuman.
 * onInitView passes null to the shared state's setter before loadData fills in its basic part, so
 * it belongs before loadData.
 */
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
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.create.contract.CreateAIUpdateIconActContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the page that updates an AI character's name and picture: the character is loaded
 * from the server, a picture picked is uploaded, and the server stores the name and picture.
 */
public class CreateAIUpdateIconPresenter implements CreateAIUpdateIconActContract.Presenter {
    /**
     * Request code sent with the read-permission request, so the page can tell that result apart
     * from its other results.
     */
    private static final int REQUEST_PERMISSION = 16;

    private final CreateAIUpdateIconActContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateAIUpdateIconPresenter(CreateAIUpdateIconActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /**
     * The extra is read again on every call and is not cached, so the same id reaches both the
     * detail request and the update request.
     */
    private String characterId() {
        return view.getIntent().getStringExtra("INTENT_HUMAN_ID_KEY");
    }

    /** The page starts from a fresh character state, filled by {@link #loadData()}. */
    @Override
    public void onInitView() {
        CreateSiyaCharacterEntity.createSiyaInstance().setCreateSiyaCharacterEntity(null);
    }

    /** The character as the server holds it. */
    @Override
    public void loadData() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", characterId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHumanDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateSiyaCharacterEntity>>("create_update_icon_detail", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateSiyaCharacterEntity> response) {
                        CreateSiyaCharacterEntity loaded = response.getData();
                        if (loaded == null) {
                            return;
                        }
                        // Only the basic part is copied from the response. The character part,
                        // greeting voice and other shared fields keep whatever they held before.
                        CreateSiyaCharacterEntity.createSiyaInstance().setBasic(loaded.getBasic());
                        view.showCharacterName(CreateSiyaCharacterEntity.createSiyaInstance());
                    }
                });
    }

    private static String readPermission() {
        // From API level 33 images are read under READ_MEDIA_IMAGES. Older levels need
        // READ_EXTERNAL_STORAGE, so the check and the request both ask for the name this returns.
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** Without the permission to read images it is asked for, and nothing is picked yet. */
    @Override
    public boolean canSelectImage() {
        if (ContextCompat.checkSelfPermission(view, readPermission()) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Returns false at once, because the system dialog answers asynchronously. Picking has to
        // be started again after the user grants the permission.
        ActivityCompat.requestPermissions(view, new String[] {readPermission()}, REQUEST_PERMISSION);
        return false;
    }

    @Override
    public void handleAlbumImage(Uri uri) {
        uploadPicture(FileUtils.getRealPathFromUri(view, uri));
    }

    @Override
    public void handleCameraResult(Uri uri) {
        // Takes the Uri's path as a file path, so it fits file Uris. A null Uri gives a null path,
        // which upload ignores.
        uploadPicture(uri == null ? null : uri.getPath());
    }

    /** A cropped picture comes back under the crop's request. */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != UCropUtils.REQUEST_CROP || resultCode != Activity.RESULT_OK) {
            return;
        }
        // Prefers the Uri in the result intent and falls back to the crop tool's own output Uri.
        // For example, a null data intent uses getOutput().
        Uri output = data != null && data.getData() != null ? data.getData() : UCropUtils.getInstance().getOutput();
        if (output != null) {
            uploadPicture(output.getPath());
        }
    }

    /** A voice file picked becomes the character's greeting voice. */
    @Override
    public void handleVoiceFile(String path) {
        upload(path, "audio/*", url -> CreateSiyaCharacterEntity.createSiyaInstance().setGreetingVoiceUrl(url));
    }

    private void uploadPicture(String path) {
        upload(path, "image/*", url -> {
            CreateSiyaCharacterEntity.createSiyaInstance().getBasic().setAvatarUrl(url);
            view.onIconUpdated(true, url);
        });
    }

    /**
     * Sends the file as a multipart part named "file" with the given MIME type, after returning
     * early on a null or empty path. The consumer runs only on success with a non-empty list and
     * takes the first entry: ["a", "b"] passes "a".
     */
    private void upload(String path, String type, java.util.function.Consumer<String> uploaded) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        view.hideKeyboard();
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).uploadFile(RequestUtils.getPart("file", type, path)), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("create_update_icon_upload", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            uploaded.accept(response.getData().get(0));
                        }
                    }
                });
    }

    /** The server stores the name (required) and the picture; the page then closes. */
    @Override
    public void submit() {
        CreateSiyaCharacterEntity.BasicDTO basic = CreateSiyaCharacterEntity.createSiyaInstance().getBasic();
        // TextUtils.isEmpty only rejects null or "". A name of spaces passes and is sent as it is.
        if (TextUtils.isEmpty(basic.getName())) {
            return;
        }
        view.hideKeyboard();
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", characterId());
        params.addBodyParameter("name", basic.getName());
        // The avatar URL is whatever the shared state holds: the last upload's URL, or the loaded
        // one if nothing was uploaded.
        params.addBodyParameter("avatarUrl", basic.getAvatarUrl());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).updateHuman(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("create_update_icon_submit", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // The view is told about the stored avatar before the page is finished,
                        // even when the URL did not change.
                        view.onIconUpdated(true, basic.getAvatarUrl());
                        ActivityHelper.getInstance().finishActivity(view);
                    }
                });
    }
}
