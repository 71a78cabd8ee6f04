package presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.net.tools.RequestUtils;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.create.R;
import com.teltero.create.contract.CreateAISiyaBodyTrueActContract;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the step that confirms an AI character's look: the body image and the head cut from it are
 * shown; a picture may be picked from the album instead (uploaded, its head cropped and uploaded), the head
 * cropped again, or the look dropped to paint it again. Images picked on the device are uploaded before they
 * count. Opened to change a picture (a character's or a chapter's), the confirmation hands the picture back.
 */
public class CreateAISiyaBodyTruePresenter implements CreateAISiyaBodyTrueActContract.Presenter {
    public static final String ROUTE_SHOW_ROOM = "/create_image_room/teltero/activity/";

    private final CreateAISiyaBodyTrueActContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateAISiyaBodyTruePresenter(CreateAISiyaBodyTrueActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static CreateSiyaImgListEntity images() {
        return CreateSiyaImgListEntity.createSiyaImgInstance();
    }

    /** Images can be read once the permission is held (it is asked for otherwise). */
    @Override
    public boolean checkReadPermission() {
        return view.checkReadPermission();
    }

    @Override
    public void openAlbum() {
        OpenSystemIntent.usePhoto(view);
    }

    /** A picked picture is kept under {@code tag} and uploaded; the upload's result is kept with it. */
    @Override
    public void savePickedImage(String tag, String path, Uri uri) {
        if (path == null) {
            return;
        }
        images().setCreateSiyaImgType(CreateSiyaImgListEntity.CREATE_SIYA_IMG_UPLOAD_TYPE);
        images().getHashMap().remove(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE);
        images().getHashMap().remove(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE);
        view.updateBodyInfo(tag, path, null, uri, false);
        upload(tag, path, uri);
    }

    private void upload(String tag, String path, Uri uri) {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).uploadFile(RequestUtils.getPart("file", "image/*", path)), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("create_body_true_" + tag, view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        ArrayList<String> urls = response.getData();
                        boolean uploaded = urls != null && !urls.isEmpty();
                        view.updateBodyInfo(tag, path, uploaded ? urls.get(0) : null, uri, uploaded);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        super.onFail(errorCode, e);
                        view.updateBodyInfo(tag, path, null, uri, false);
                    }
                });
    }

    /** The head crop comes back here: it is the head image, uploaded. */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != UCropUtils.REQUEST_CROP || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri output = data != null && data.getData() != null ? data.getData() : UCropUtils.getInstance().getOutput();
        if (output == null) {
            return;
        }
        view.updateBodyInfo(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE, output.getPath(), null, output, false);
        upload(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE, output.getPath(), output);
    }

    /** Images of the look that are only on the device yet are uploaded. */
    @Override
    public void loadData() {
        for (String tag : new String[] {CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE, CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE}) {
            CreateSiyaImgListEntity.CreateImgEntity image = images().getHashMap().get(tag);
            if (image != null && !Boolean.TRUE.equals(image.getUpSucceed()) && TextUtils.isEmpty(image.getUpLoadPicUrl())
                    && !TextUtils.isEmpty(image.getLocalPicUrl()) && new File(image.getLocalPicUrl()).isFile()) {
                upload(tag, image.getLocalPicUrl(), image.getLocalPicUri());
            }
        }
    }

    /** The new picture of a character goes back to the page that asked for it. */
    @Override
    public void reuploadTtsData() {
        handBack("INTENT_RESET_TTS_PIC_UP_RESULT");
    }

    /** The new cover of a chapter goes back to the page that asked for it. */
    @Override
    public void retrainTtsData() {
        handBack("INTENT_RESET_TTS_CHAPTER_UP_RESULT");
    }

    private void handBack(String key) {
        CreateSiyaImgListEntity.CreateImgEntity body = images().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE);
        if (body == null || TextUtils.isEmpty(body.getUpLoadPicUrl())) {
            return;
        }
        view.setResult(Activity.RESULT_OK, new Intent().putExtra(key, body.getUpLoadPicUrl()));
        view.finish();
    }

    /** From an AI look the user may upload a picture instead; from an uploaded one, go back to paint. */
    @Override
    public void uploadBody() {
        if (CreateSiyaImgListEntity.CREATE_SIYA_IMG_UPLOAD_TYPE.equals(images().getCreateSiyaImgType())) {
            view.finish();
            return;
        }
        if (checkReadPermission()) {
            openAlbum();
        }
    }

    /** The look is dropped and painted again. */
    @Override
    public void resetBody() {
        images().getHashMap().remove(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE);
        images().getHashMap().remove(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE);
        view.finish();
    }

    @Override
    public boolean canCreate() {
        return checkReadPermission();
    }

    /** The head is cropped again out of the body image. */
    @Override
    public void createIcon() {
        CreateSiyaImgListEntity.CreateImgEntity body = images().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE);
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
        UCropUtils.getInstance().init(view, source, 1, 1, view.getString(R.string.base_crop_head_tv), true);
    }

    @Override
    public void createBody() {
        openAlbum();
    }

    @Override
    public void openShowroom() {
        ARouter.getInstance().build(ROUTE_SHOW_ROOM).navigation(view);
    }
}
