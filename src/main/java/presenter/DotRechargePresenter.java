/*
 * Fetches the membership list with an empty parameter map and gives it to the view, using an empty
 * list when the response has no data. A tapped item's tag is parsed into a pay source and a
 * cancelled flag. These choose the TYPE extra sent to the cancel route declared on
 * SubscriptionRechargeActPresenter.
 */
package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.subscription.SubscriptionVipRechargeEntity;
import com.teltero.subscription.contract.SubscriptionDotRechargeActContract;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter of the membership list (dot subscriptions): loads it and shows how to cancel a running
 * membership or take a cancelled one up again where it was bought.
 */
public class DotRechargePresenter implements SubscriptionDotRechargeActContract.Presenter {
    private final SubscriptionDotRechargeActContract.View view;
    private final BaseModel model;

    @Inject
    public DotRechargePresenter(SubscriptionDotRechargeActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void loadRechargeList() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getVipRechargeList(new HashMap<>()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<SubscriptionVipRechargeEntity>>>("dot_recharge_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<SubscriptionVipRechargeEntity>> response) {
                        // The view never receives null here, so it can render an empty list
                        // without a check of its own.
                        view.showRechargeList(response.getData() == null ? new ArrayList<>() : response.getData());
                    }
                });
    }

    /** The tag is the pay source, prefixed with "-" for a cancelled membership (take it up again). */
    @Override
    public void cancelRecharge(String tag) {
        // A leading "-" marks a cancelled membership and is stripped before the source is
        // compared, so "-X" and "X" name the same source.
        boolean resubscribe = tag.startsWith("-");
        String source = resubscribe ? tag.substring(1) : tag;
        // Only an exact match with the iOS pay source counts as iOS; any other source, an unknown
        // one included, takes the Android branch.
        boolean ios = String.valueOf(SubscriptionRechargeActPresenter.PAY_SOURCE_IOS).equals(source);
        // The two flags combine into one of four TYPE values: "-" followed by the iOS source gives
        // RESUBSCRIBE_IOS, and a plain non-iOS source gives CANCEL_ANDROID.
        ARouter.getInstance().build(SubscriptionRechargeActPresenter.ROUTE_SUB_CANCEL)
                .withString("TYPE", (resubscribe ? "RESUBSCRIBE_" : "CANCEL_") + (ios ? "IOS" : "ANDROID"))
                .navigation(view);
    }
}
