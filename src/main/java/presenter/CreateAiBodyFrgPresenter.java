package presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.SiyaAIGeneratorStream;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.RetrofitClient;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.net.tools.RequestUtils;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.api.utils.UCropUtils;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateAiPicEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.constans.HttpUrl;
import com.teltero.constans.VariableConfig;
import com.teltero.create.contract.CreateAiBodyFrgContract;
import com.teltero.create.contract.CreateVirtualBodyActContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the AI page of a character's look: the server's generator writes a description of the look, a
 * body style and a face style are chosen, and the server paints the picture from them; a picture may also be
 * uploaded (its head cropped out). Either way the look is then confirmed on the host's confirmation page.
 */
public class CreateAiBodyFrgPresenter implements CreateAiBodyFrgContract.Presenter {
    private final CreateAiBodyFrgContract.View view;
    private final DataManager dataManager;

    @Inject
    public CreateAiBodyFrgPresenter(CreateAiBodyFrgContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static CreateSiyaImgListEntity images() {
        return CreateSiyaImgListEntity.createSiyaImgInstance();
    }

    /** The host's confirmation page shows the look chosen. */
    private void showConfirmation() {
        Activity host = view.getActivity();
        if (host instanceof CreateVirtualBodyActContract.View) {
            ((CreateVirtualBodyActContract.View) host).selectBodyTab(0);
        }
    }

    /** Images can be picked once the permission to read them is held (it is asked for otherwise). */
    @Override
    public boolean canSelectImage() {
        return view.checkReadPermission();
    }

    @Override
    public void selectBodyImage() {
        OpenSystemIntent.usePhoto(view.requireActivity());
    }

    /** The server's generator writes a description of the look of the character as it is. */
    @Override
    public void tryGenerate() {
        StringBuilder look = new StringBuilder();
        new SiyaAIGeneratorStream("create_ai_body_describe", new SiyaAIGeneratorStream.ISiyaAIGeneratorStreamCall() {
            @Override
            public void GeneratorStreamCallStart() {
                view.showBodyLoading(true);
                view.setBodySaveEnabled(false);
            }

            @Override
            public void GeneratorStreamCallStream(String data) {
                look.append(data);
            }

            @Override
            public void GeneratorStreamCallEnd() {
                view.showBodyLoading(false);
                view.setBodySaveEnabled(true);
                view.setDescribeText(look.toString());
            }
        }).testGenerateCharacterSettingStream(view.requireActivity(), RetrofitClient.baseUrl().replaceAll("/+$", "") + HttpUrl.GENERATE_BODY_DESC_STREAM);
    }

    /** An uploaded picture with its head goes to the confirmation; an AI look is painted first. */
    @Override
    public void confirm() {
        if (CreateSiyaImgListEntity.CREATE_SIYA_IMG_UPLOAD_TYPE.equals(images().getCreateSiyaImgType())) {
            if (images().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_TYPE) == null
                    || images().getHashMap().get(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_TYPE) == null) {
                return;
            }
            showConfirmation();
            return;
        }
        if (!canSubmit()) {
            return;
        }
        submit();
    }

    @Override
    public void clearImage() {
        view.clearImages();
    }

    /** The face styles are added through their dialog. */
    @Override
    public void selectFace() {
        view.showFaceAddDialog();
    }

    @Override
    public void onItemSelected(int position) {
        view.selectBodyStyle(position);
    }

    @Override
    public void onBodyStyleClick(int position) {
        view.selectBodyStyle(position);
    }

    @Override
    public void onFaceStyleClick(int position) {
        view.selectFaceStyle(position);
    }

    /** The body styles kept for the app are shown, then those the server offers. */
    @Override
    public void refreshData() {
        view.showBodyStyles(VariableConfig.CREATE_BODY_STYLE_LIST);
        CreateAISiyaBodyPresenter.loadBodyStyles(dataManager, view, () -> view.showBodyStyles(VariableConfig.CREATE_BODY_STYLE_LIST));
    }

    /** A description of the look and a body style are needed to paint. */
    @Override
    public boolean canSubmit() {
        CreateSiyaCharacterEntity character = CreateSiyaCharacterEntity.createSiyaInstance();
        return !TextUtils.isEmpty(character.getBodyDescribe()) && character.getSelectBodyStyle() != null;
    }

    /** The server paints the look; its picture becomes the AI body image, then the look is confirmed. */
    @Override
    public void submit() {
        CreateSiyaCharacterEntity character = CreateSiyaCharacterEntity.createSiyaInstance();
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("describe", character.getBodyDescribe());
        params.addBodyParameter("styleName", character.getSelectBodyStyle().getStyleName());
        if (character.getSelectFaceStyle() != null) {
            params.addBodyParameter("faceStyleName", character.getSelectFaceStyle().getStyleName());
        }
        view.showBodyLoading(true);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).commitAiPicture(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateAiPicEntity.RowsDTO>>("create_ai_body_paint", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateAiPicEntity.RowsDTO> response) {
                        view.showBodyLoading(false);
                        CreateAiPicEntity.RowsDTO picture = response.getData();
                        if (picture == null || picture.getAwsImageUrls() == null || picture.getAwsImageUrls().isEmpty()) {
                            return;
                        }
                        String url = picture.getAwsImageUrls().get(0);
                        images().setCreateSiyaImgType(CreateSiyaImgListEntity.CREATE_SIYA_IMG_AI_TYPE);
                        view.onBodyUploaded(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_AI_TYPE, null, url, null, true);
                        images().getHashMap().remove(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE);
                        images().getHashMap().remove(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE);
                        showConfirmation();
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        super.onFail(errorCode, e);
                        view.showBodyLoading(false);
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
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<String>>>("create_ai_body_" + tag, view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<String>> response) {
                        ArrayList<String> urls = response.getData();
                        boolean uploaded = urls != null && !urls.isEmpty();
                        view.onBodyUploaded(tag, path, uploaded ? urls.get(0) : null, uri, uploaded);
                        view.showBodyInfo(tag, uploaded ? urls.get(0) : path);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        super.onFail(errorCode, e);
                        view.onBodyUploaded(tag, path, null, uri, false);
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
