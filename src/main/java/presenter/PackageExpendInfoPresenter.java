package presenter;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.subscription.SubscriptionDotPlanExpendInfoEntity;
import com.teltero.subscription.contract.SubscriptionDotPlanExpendInfoFraContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the expense details page: the recent dot expenses one by one, continued from the
 * last record shown (its id and date) when more are asked for.
 */
public class PackageExpendInfoPresenter implements SubscriptionDotPlanExpendInfoFraContract.Presenter {
    private final SubscriptionDotPlanExpendInfoFraContract.View view;
    private final BaseModel model;

    @Inject
    public PackageExpendInfoPresenter(SubscriptionDotPlanExpendInfoFraContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    /** Nothing to set up: where the next page starts (last id and date) is kept by the view. */
    @Override
    public void init() {
    }

    private void request(boolean more) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", view.getPageSize());
        if (more) {
            params.put("lastId", view.getSubtitle());
            params.put("endDate", view.getTitle());
        }
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getDotExpendInfo(params), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<SubscriptionDotPlanExpendInfoEntity>>("dot_expend_info", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionDotPlanExpendInfoEntity> response) {
                        if (more) {
                            view.showExpendInfo(response.getData());
                        } else {
                            view.appendExpendInfo(response.getData());
                        }
                    }
                });
    }

    @Override
    public void requestExpendInfo() {
        request(false);
    }

    @Override
    public void loadMore() {
        request(true);
    }
}
