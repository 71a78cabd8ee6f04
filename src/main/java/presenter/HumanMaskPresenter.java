package presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.create.CreateSiyaCharacterEntity;
import com.teltero.been.human.HumanGravityEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.contract.HumanMaskActContract;

import javax.inject.Inject;

/**
 * Presenter of the mask the user wears towards a human (its name for the user, age, gender, more):
 * loads it with the human's gravitation from the server (a mask not set yet starts from the user's
 * profile), keeps unsaved edits as the local draft, and saves it; saving is for users with the
 * permission only, the others are shown the purchase prompt.
 */
public class HumanMaskPresenter implements HumanMaskActContract.Presenter {
    private final HumanMaskActContract.View view;
    private final BaseModel model;
    private HumanGravityEntity gravityEntity = new HumanGravityEntity();
    private boolean dataChanged;

    @Inject
    public HumanMaskPresenter(HumanMaskActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    private String humanId() {
        UserHumanDetailsEntity human = GsonTools.getInstance().fromJson(view.getIntent().getStringExtra("INTENT_HUMAN_DATA_KEY"), UserHumanDetailsEntity.class);
        return human == null ? "" : human.getVirtualCharacterId();
    }

    @Override
    public HumanGravityEntity getGravityEntity() {
        return gravityEntity;
    }

    @Override
    public void setDataChanged(boolean changed) {
        dataChanged = changed;
    }

    @Override
    public void requestData() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getGravityDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanGravityEntity>>("human_mask_get", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanGravityEntity> response) {
                        if (response.getData() != null) {
                            gravityEntity = response.getData();
                        }
                        if (TextUtils.isEmpty(gravityEntity.getAlias()) && TextUtils.isEmpty(gravityEntity.getAge())) {
                            view.fillUserInfo();
                        } else {
                            view.showGravityData(gravityEntity);
                        }
                    }
                });
    }

    /** A draft left from an earlier visit is offered (the draft icon). */
    @Override
    public void onViewInit() {
        HumanGravityEntity draft = model.getGravityData(humanId());
        if (draft != null) {
            view.showGravityDraftIcon(draft);
        }
    }

    /** The draft icon puts the draft back into the fields. */
    @Override
    public void onSubmitClick() {
        HumanGravityEntity draft = model.getGravityData(humanId());
        if (draft != null) {
            gravityEntity = draft;
            view.showGravityData(draft);
            dataChanged = true;
        }
    }

    @Override
    public void onResume() {
    }

    /** Unsaved edits are kept as the draft. */
    @Override
    public void onPause() {
        if (dataChanged) {
            model.saveGravityData(humanId(), gravityEntity);
        }
    }

    /** Saves the mask; without the permission the purchase prompt opens instead. */
    @Override
    public void onReleaseClick(boolean enabled) {
        if (!enabled) {
            ARouter.getInstance().build(HumanFetterPresenter.ROUTE_DOT_INSUFFICIENT).navigation(view);
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        params.addBodyParameter("alias", TextUtils.isEmpty(gravityEntity.getAlias()) ? "" : gravityEntity.getAlias());
        params.addBodyParameter("age", TextUtils.isEmpty(gravityEntity.getAge()) ? "" : gravityEntity.getAge());
        if (gravityEntity.getGender() != null) {
            params.addBodyParameter("gender", gravityEntity.getGender());
        }
        params.addBodyParameter("customizeGender", TextUtils.isEmpty(gravityEntity.getCustomizeGender()) ? "" : gravityEntity.getCustomizeGender());
        params.addBodyParameter("moreMask", TextUtils.isEmpty(gravityEntity.getMoreMask()) ? "" : gravityEntity.getMoreMask());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).setGravityDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("human_mask_set", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        dataChanged = false;
                        model.saveGravityData(humanId(), null);
                        view.finish();
                    }
                });
    }

    /** 0 man, 1 girl; 2 opens the input of a gender of the user's own. */
    @Override
    public void onTypeSelected(int type) {
        if (type == 2) {
            view.showCustomGenderInput();
            return;
        }
        gravityEntity.setGender(type);
        dataChanged = true;
        view.refreshGenderView();
    }

    /** The gender of the user's own, typed. */
    @Override
    public void onDufSendClick() {
        view.confirmCustomGender();
        gravityEntity.setGender(2);
        gravityEntity.setCustomizeGender(CreateSiyaCharacterEntity.createSiyaInstance().getBasic().getCustomizeGender());
        dataChanged = true;
        view.refreshGenderView();
    }
}
