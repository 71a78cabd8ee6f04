package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.human.HumanStarPlanInfoEntity;
import com.teltero.human.contract.HumanStarPlanActContract;

import javax.inject.Inject;

/**
 * Presenter of a human's star plan (INTENT_HUMAN_ID_KEY): shows the credits the human earned, and
 * joins the plan once the agreement is accepted and the user confirms.
 */
public class HumanStarPlanPresenter implements HumanStarPlanActContract.Presenter {
    private final HumanStarPlanActContract.View view;
    private final DataManager dataManager;

    @Inject
    public HumanStarPlanPresenter(HumanStarPlanActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    private RequestParameter human() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", view.getHumanId());
        return params;
    }

    @Override
    public void loadStarPlanInfo() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getStarPlanInfo(human().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<HumanStarPlanInfoEntity>>("human_star_plan_info", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<HumanStarPlanInfoEntity> response) {
                        view.showStarPlanInfo(response.getData());
                    }
                });
    }

    /** Ticks or unticks the agreement. */
    @Override
    public void onAgreementClick() {
        view.toggleAgreement();
    }

    /** The plan's terms. */
    @Override
    public void onQuestionClick() {
        view.openAgreement();
    }

    /** Asks the user to confirm joining. */
    @Override
    public void onJoinClick() {
        view.showJoinDialog();
    }

    /** Confirmed: joins the plan, and shows the plan as the server has it then. */
    @Override
    public void onJoinConfirmed() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).joinStarPlan(human().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("human_star_plan_join", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        loadStarPlanInfo();
                    }
                });
    }
}
