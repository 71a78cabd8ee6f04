/*
 * Loads one page of either the entry records or the expense records and passes any non-null data
 * to the view. A mode flag set by setDotPlan decides which kind loadPage fetches, while
 * requestDotPlan and requestDotOutPlan each start at page 1 whatever the flag says. Every request
 * sends pageNum and a pageSize read from the view at that moment. Page 1 goes to a different view
 * method than later pages.
 */
package presenter;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.subscription.SubscriptionDotOutPlanEntity;
import com.teltero.been.subscription.SubscriptionDotPlanEntity;
import com.teltero.subscription.contract.SubscriptionDotPlanFraContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of a dot record page: the entries (dots added) or the expenses, page by page; the first
 * page replaces the list, later pages are added to it.
 */
public class DotPlanListPresenter implements SubscriptionDotPlanFraContract.Presenter {
    private final SubscriptionDotPlanFraContract.View view;
    private final BaseModel model;
    /**
     * Defaults to entries, so loadPage fetches entry records until setDotPlan(false) is called.
     */
    private boolean entries = true;

    @Inject
    public DotPlanListPresenter(SubscriptionDotPlanFraContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    private Map<String, Object> page(int pageNum) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // The view is asked for the size on each request, so the page size can change between
        // pages.
        params.put("pageSize", view.getPlanCount());
        return params;
    }

    @Override
    public void setDotPlan(boolean entries) {
        this.entries = entries;
    }

    @Override
    public void requestDotPlan() {
        loadEntries(1);
    }

    @Override
    public void requestDotOutPlan() {
        loadExpenses(1);
    }

    @Override
    public void loadPage(int page) {
        // The page number is passed through unchanged: loadPage(3) with the flag false requests
        // expenses page 3.
        if (entries) {
            loadEntries(page);
        } else {
            loadExpenses(page);
        }
    }

    private void loadEntries(int pageNum) {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getDotPlan(page(pageNum)), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<SubscriptionDotPlanEntity>>("dot_plan_in", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionDotPlanEntity> response) {
                        // A response without data is dropped, so the view gets no call and keeps
                        // what it shows.
                        if (response.getData() == null) {
                            return;
                        }
                        // pageNum is captured from the enclosing call, so the branch follows the
                        // page that was requested even if other requests finish first.
                        if (pageNum == 1) {
                            view.showPlanDetail(response.getData());
                        } else {
                            view.showPlan(response.getData());
                        }
                    }
                });
    }

    private void loadExpenses(int pageNum) {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getDotOutPlan(page(pageNum)), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<SubscriptionDotOutPlanEntity>>("dot_plan_out", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionDotOutPlanEntity> response) {
                        if (response.getData() == null) {
                            return;
                        }
                        // Uses the same page-1 split as loadEntries, but with the expense view
                        // methods.
                        if (pageNum == 1) {
                            view.appendOutPlan(response.getData());
                        } else {
                            view.showOutPlan(response.getData());
                        }
                    }
                });
    }
}
