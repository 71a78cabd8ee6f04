/*
 * Sends paged plan-record requests filtered by one transaction type and hands each response to the
 * view. init reads the type from the view's arguments once, requestPlan starts at page 1, and
 * loadPage builds the request from the page number, the view's page size and that type. Which view
 * method gets the data depends only on the page number the request was sent with.
 */
package presenter;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.subscription.SubscriptionPlanEntity;
import com.teltero.subscription.contract.SubscriptionPlanFraContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of a kola record page: the entries ("1") or the expenses ("0") that the page was opened
 * for (SUBSCRIPTION_PLAN_KEY), page by page; the first page replaces the list, later pages are added.
 */
public class PlanListPresenter implements SubscriptionPlanFraContract.Presenter {
    private final SubscriptionPlanFraContract.View view;
    private final BaseModel model;
    /**
     * The default used when the arguments carry no SUBSCRIPTION_PLAN_KEY; init has to run before
     * loadPage, or every request goes out with this value.
     */
    private String transactionType = "1";

    @Inject
    public PlanListPresenter(SubscriptionPlanFraContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void init() {
        // getArguments is read again for each check, and the type is only replaced when both the
        // bundle and the key's value are non-null.
        if (view.getArguments() != null && view.getArguments().getString("SUBSCRIPTION_PLAN_KEY") != null) {
            transactionType = view.getArguments().getString("SUBSCRIPTION_PLAN_KEY");
        }
    }

    @Override
    public void requestPlan() {
        loadPage(1);
    }

    @Override
    public void loadPage(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", page);
        // The page size comes from the view on every call, so later pages use whatever count the
        // view reports at that moment.
        params.put("pageSize", view.getPlanCount());
        params.put("transactionType", transactionType);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getPlan(params), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<SubscriptionPlanEntity>>("kola_plan", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionPlanEntity> response) {
                        // A response without data returns before any view call, so the view gets
                        // no signal for it.
                        if (response.getData() == null) {
                            return;
                        }
                        // The observer captures its own page argument, so a late page-1 response
                        // still goes to showPlanDetail even if a later page was requested after
                        // it.
                        if (page == 1) {
                            view.showPlanDetail(response.getData());
                        } else {
                            view.showPlan(response.getData());
                        }
                    }
                });
    }
}
