package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateAiPicEntity;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.create.CreateSiyaImgListEntity;
import com.teltero.create.R;
import com.teltero.create.contract.CreateAISiyaBodyAffirmActContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the step that paints an AI character's body from the description of its look and
 * lets the user confirm the picture: the server paints it (code 0 while the first picture is
 * painted, 3 while it is painted again), code 1 shows it, 2 a failure (its button paints again),
 * 4 an answer without a picture. The picture confirmed becomes the character's AI body image and
 * the step that cuts its head opens (unless the screen was opened from the body page, which it
 * then tells and closes).
 */
public class CreateAISiyaBodyAffirmPresenter implements CreateAISiyaBodyAffirmActContract.Presenter {
    public static final String ROUTE_BODY_TRUE = "/create_body_true/teltero/activity/";

    private final CreateAISiyaBodyAffirmActContract.View view;
    private final DataManager dataManager;
    /** The code shown last (see the class comment). */
    private int state = 0;

    @Inject
    public CreateAISiyaBodyAffirmPresenter(CreateAISiyaBodyAffirmActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private static CreateSiyaImgListEntity images() {
        return CreateSiyaImgListEntity.createSiyaImgInstance();
    }

    @Override
    public void start() {
        paint(0);
    }

    /** The picture is painted again. */
    @Override
    public void resetBody() {
        paint(3);
    }

    private void show(int code, String msg) {
        state = code;
        view.onBodyUpdated(code, msg);
        view.onAffirmResult(code, false, msg);
    }

    /** The look's description (or the one the screen was opened with) is sent with the body style; without one nothing can be painted. */
    private void paint(int waiting) {
        CreateSiyaCharacterEntity character = CreateSiyaCharacterEntity.createSiyaInstance();
        String describe = character.getBodyDescribe();
        if (TextUtils.isEmpty(describe)) {
            describe = view.getDefaultDescription();
        }
        if (TextUtils.isEmpty(describe)) {
            view.showErrorDialog(view.getString(R.string.create_ai_siya_body_describe_hint_tv));
            return;
        }
        show(waiting, null);
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("describe", describe);
        params.addBodyParameter("styleName", character.getSelectBodyStyle() == null ? null : character.getSelectBodyStyle().getStyleName());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).commitAiPicture(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<CreateAiPicEntity.RowsDTO>>("create_body_affirm_paint", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<CreateAiPicEntity.RowsDTO> response) {
                        CreateAiPicEntity.RowsDTO picture = response.getData();
                        if (picture == null || picture.getAwsImageUrls() == null || picture.getAwsImageUrls().isEmpty()) {
                            show(4, null);
                            return;
                        }
                        ArrayList<String> urls = images().getArrayListObj();
                        urls.clear();
                        urls.addAll(picture.getAwsImageUrls());
                        images().setSelectAiIndex(0);
                        show(1, null);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        super.onFail(errorCode, e);
                        show(2, e == null ? null : e.getMessage());
                    }
                });
    }

    /** The picture shown (the one selected) becomes the AI body image; the next step cuts its head. */
    @Override
    public void confirmBody() {
        if (state != 1) {
            return;
        }
        String url = images().getArrayList().get(images().getSelectAiIndex());
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CreateSiyaImgListEntity.CreateImgEntity body = new CreateSiyaImgListEntity.CreateImgEntity();
        body.setUpLoadPicUrl(url);
        body.setUpSucceed(true);
        images().setCreateSiyaImgType(CreateSiyaImgListEntity.CREATE_SIYA_IMG_AI_TYPE);
        images().getHashMap().put(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_AI_TYPE, body);
        images().getHashMap().remove(CreateSiyaImgListEntity.CREATE_SIYA_IMG_BODY_CROP_TYPE);
        images().getHashMap().remove(CreateSiyaImgListEntity.CREATE_SIYA_IMG_HEAD_CROP_TYPE);
        CreateSiyaCharacterEntity.createSiyaInstance().setAiImageUrl(url);
        if (!view.getIntent().getBooleanExtra("INTENT_CREATE_BODY_FRAGMENT_KEY", false)) {
            ARouter.getInstance().build(ROUTE_BODY_TRUE).navigation(view);
        }
    }

    @Override
    public void close() {
        ActivityHelper.getInstance().finishActivity(view);
    }
}
