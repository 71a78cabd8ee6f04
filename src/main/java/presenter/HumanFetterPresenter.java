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
import com.teltero.been.human.HumanGravityEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.contract.HumanFetterActContract;

import javax.inject.Inject;

/**
 * Presenter of a human's bond (how you met, what you went through together, more): loads it from
 * the server, keeps unsaved edits as a local draft when the screen is left, and saves it to the
 * server; saving is for users with the permission only, the others are shown the purchase prompt.
 */
public class HumanFetterPresenter implements HumanFetterActContract.Presenter {
    public static final String ROUTE_DOT_INSUFFICIENT = "/human_dot_insufficient/teltero/activity/";

    private final HumanFetterActContract.View view;
    private final BaseModel model;
    private HumanGravityEntity fetterEntity = new HumanGravityEntity();
    private boolean contentChanged;

    @Inject
    public HumanFetterPresenter(HumanFetterActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    private String humanId() {
        UserHumanDetailsEntity human = GsonTools.getInstance().fromJson(view.getIntent().getStringExtra("INTENT_HUMAN_DATA_KEY"), UserHumanDetailsEntity.class);
        return human == null ? "" : human.getVirtualCharacterId();
    }

    @Override
    public HumanGravityEntity getFetterEntity() {
        return fetterEntity;
    }

    @Override
    public void setContentChanged(boolean changed) {
        contentChanged = changed;
    }

    /** A draft left from an earlier visit is offered (the draft icon). */
    @Override
    public void init() {
        if (model.getGravityData(humanId()) != null) {
            view.showFetterDraftIcon(model.getGravityData(humanId()));
        }
    }

    /** The bond as the server keeps it fills the fields. */
    @Override
    public void loadData() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getGravityDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanGravityEntity>>("human_fetter_get", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanGravityEntity> response) {
                        if (response.getData() != null) {
                            fetterEntity = response.getData();
                            view.showFetterData(fetterEntity);
                        }
                        view.resetContentChanged();
                    }
                });
    }

    /** The draft icon puts the draft back into the fields. */
    @Override
    public void onSubmitClick() {
        HumanGravityEntity draft = model.getGravityData(humanId());
        if (draft != null) {
            fetterEntity = draft;
            view.showFetterData(draft);
        }
    }

    @Override
    public void onResume() {
    }

    /** Unsaved edits are kept as the draft. */
    @Override
    public void onPause() {
        if (contentChanged) {
            model.saveGravityData(humanId(), fetterEntity);
        }
    }

    /** Saves the bond; without the permission the purchase prompt opens instead. */
    @Override
    public void onReleaseClick(boolean enabled) {
        if (!enabled) {
            ARouter.getInstance().build(ROUTE_DOT_INSUFFICIENT).navigation(view);
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        params.addBodyParameter("howMeet", TextUtils.isEmpty(fetterEntity.getHowMeet()) ? "" : fetterEntity.getHowMeet());
        params.addBodyParameter("eventTogether", TextUtils.isEmpty(fetterEntity.getEventTogether()) ? "" : fetterEntity.getEventTogether());
        params.addBodyParameter("moreCustomize", TextUtils.isEmpty(fetterEntity.getMoreCustomize()) ? "" : fetterEntity.getMoreCustomize());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).setGravityDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("human_fetter_set", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        contentChanged = false;
                        model.saveGravityData(humanId(), null);
                        view.finish();
                    }
                });
    }
}
