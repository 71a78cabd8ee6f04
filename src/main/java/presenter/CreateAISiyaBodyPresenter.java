package presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.SiyaAIGeneratorStream;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.RetrofitClient;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.net.tools.RequestUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateAiPicEntity;
import com.teltero.been.create.CreateSiyaBodyStyleEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.constans.HttpUrl;
import com.teltero.constans.VariableConfig;
import com.teltero.create.contract.CreateAISiyaBodyActContract;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the look step of an AI character: either the server paints the look from a description (its
 * generator may write one) and a body style, or a picture is uploaded with its head cropped out; the next step
 * confirms the look.
 */
public class CreateAISiyaBodyPresenter implements CreateAISiyaBodyActContract.Presenter {
    public static final String ROUTE_BODY_TRUE = "/create_body_true/teltero/activity/";
    public static final String ROUTE_SHOW_ROOM = "/create_image_room/teltero/activity/";

    private final CreateAISiyaBodyActContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateAISiyaBodyPresenter(CreateAISiyaBodyActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static CreateSiyaImgListEntity images() {
        return CreateSiyaImgListEntity.createSiyaImgInstance();
    }

    /** A picture can be picked once the permission to read images is held (it is asked for otherwise). */
    @Override
    public boolean canGenerateBody() {
        return view.checkReadPermission();
    }

    @Override
    public void generateBody() {
        OpenSystemIntent.usePhoto(view);
    }

    /** Switches between painting the look and uploading a picture. */
    @Override
    public void selectProfession() {
        view.switchImageType();
    }

    /** The server's generator writes a description of the character's look. */
    @Override
    public void tryAnother() {
        StringBuilder look = new StringBuilder();
        new SiyaAIGeneratorStream("create_body_describe", new SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall() {
            @Override
            public void GeneratorStreamCallStart() {
                view.setLoading(true);
                view.setButtonEnabled(false);
            }

            @Override
            public void GeneratorStreamCallStream(String data) {
                look.append(data);
            }

            @Override
            public void GeneratorStreamCallEnd() {
                view.setLoading(false);
                view.setButtonEnabled(true);
                view.setDescribeText(look.toString());
            }
        }).testGenerateCharacterSettingStream(view, RetrofitClient.baseUrl().replaceAll("/+$", "") + HttpUrl.GENERATE_BODY_DESC_STREAM);
    }

    /** An uploaded picture with its head goes on to be confirmed; a painted look is painted first. */
    @Override
    public void confirm() {
        if (CreateSiyaImgListEntity.CREATE_SIYA_IMG_UPLOAD_TYPE.equals(images().getCreateSiyaImgType())) {
            if (images().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_TYPE) == null
                    || images().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_TYPE) == null) {
                return;
            }
            ARouter.getInstance().build(ROUTE_BODY_TRUE).navigation(view);
            return;
        }
        if (!canSubmit()) {
            return;
        }
        submit();
    }

    /** The pictures chosen are dropped. */
    @Override
    public void clearState() {
        view.clearImages();
    }

    @Override
    public void showBodyShowroom() {
        ARouter.getInstance().build(ROUTE_SHOW_ROOM).navigation(view);
    }

    @Override
    public void selectItem(int position) {
        view.setStep(position);
    }

    /** The body styles kept for the app are shown, then those the server offers. */
    @Override
    public void refresh() {
        view.showStyleList(VariableConfig.CREATE_BODY_STYLE_LIST);
        loadBodyStyles(dataManager, view, () -> view.showStyleList(VariableConfig.CREATE_BODY_STYLE_LIST));
    }

    /**
     * Loads the body styles the server offers into VariableConfig.CREATE_BODY_STYLE_LIST and keeps them for the next
     * start (the look screens read them at theirs); the style chosen stays chosen. Then {@code shown} runs.
     */
    static void loadBodyStyles(DataManager dataManager, LifecycleOwner owner, Runnable shown) {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getBodyStyleList(new RequestParameter().getBodyParams()), owner)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateSiyaBodyStyleEntity>>("create_body_styles", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateSiyaBodyStyleEntity> response) {
                        ArrayList<CreateSiyaBodyStyleEntity.ListDTO> styles = response.getData() == null ? null : response.getData().getList();
                        if (styles == null) {
                            return;
                        }
                        dataManager.getSharePreferenceHelper().saveBodyStyle(GsonTools.getInstance().toJson(styles));
                        CreateSiyaBodyStyleEntity.ListDTO chosen = CreateSiyaCharacterEntity.createSiyaInstance().getSelectBodyStyle();
                        for (CreateSiyaBodyStyleEntity.ListDTO style : styles) {
                            style.setSelect(chosen != null && style.getStyleName() != null && style.getStyleName().equals(chosen.getStyleName()));
                        }
                        VariableConfig.CREATE_BODY_STYLE_LIST = styles;
                        shown.run();
                    }
                });
    }

    /** Pictures of the look that are only on the device yet are uploaded. */
    @Override
    public void loadData() {
        for (String tag : new String[] {CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_TYPE, CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_TYPE}) {
            CreateSiyaImgListEntity.CreateImgEntity image = images().getHashMap().get(tag);
            if (image != null && !Boolean.TRUE.equals(image.getUpSucceed()) && TextUtils.isEmpty(image.getUpLoadPicUrl())
                    && !TextUtils.isEmpty(image.getLocalPicUrl()) && new File(image.getLocalPicUrl()).isFile()) {
                uploadImage(tag, image.getLocalPicUrl(), image.getLocalPicUri());
            }
        }
    }

    /** A description of the look and a body style are needed to paint. */
    @Override
    public boolean canSubmit() {
        CreateSiyaCharacterEntity character = CreateSiyaCharacterEntity.createSiyaInstance();
        return !TextUtils.isEmpty(character.getBodyDescribe()) && character.getSelectBodyStyle() != null;
    }

    /** The server paints the look; its picture becomes the AI body image, which the next step confirms. */
    @Override
    public void submit() {
        CreateSiyaCharacterEntity character = CreateSiyaCharacterEntity.createSiyaInstance();
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("describe", character.getBodyDescribe());
        params.addBodyParameter("styleName", character.getSelectBodyStyle().getStyleName());
        view.setLoading(true);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).commitAiPicture(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateAiPicEntity.RowsDTO>>("create_body_paint", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateAiPicEntity.RowsDTO> response) {
                        view.setLoading(false);
                        CreateAiPicEntity.RowsDTO picture = response.getData();
                        if (picture == null || picture.getAwsImageUrls() == null || picture.getAwsImageUrls().isEmpty()) {
                            return;
                        }
                        images().setCreateSiyaImgType(CreateSiyaImgListEntity.CREATE_SIYA_IMG_AI_TYPE);
                        view.updateBodyInfo(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_AI_TYPE, null, picture.getAwsImageUrls().get(0), null, true);
                        images().getHashMap().remove(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE);
                        images().getHashMap().remove(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE);
                        ARouter.getInstance().build(ROUTE_BODY_TRUE).navigation(view);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        super.onFail(errorCode, e);
                        view.setLoading(false);
                    }
                });
    }

    /** Sends the picked (or cropped) file; the result, also a failed one, is kept under {@code tag} and shown. */
    @Override
    public void uploadImage(String tag, String path, Uri uri) {
        if (path == null) {
            return;
        }
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).uploadFile(RequestUtils.getPart("file", "image/*", path)), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("create_body_" + tag, view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        ArrayList<String> urls = response.getData();
                        boolean uploaded = urls != null && !urls.isEmpty();
                        view.updateBodyInfo(tag, path, uploaded ? urls.get(0) : null, uri, uploaded);
                        view.saveBodyStyle(tag, uploaded ? urls.get(0) : path);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        super.onFail(errorCode, e);
                        view.updateBodyInfo(tag, path, null, uri, false);
                    }
                });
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
        uploadImage(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_TYPE, output.getPath(), output);
    }
}
