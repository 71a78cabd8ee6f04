package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.subscription.SubscriptionRechargeEntity;
import com.teltero.subscription.contract.SubscriptionRechargeActContract;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter of the list of running auto-charges (character subscriptions): loads them and shows how
 * to cancel one where it was bought.
 */
public class SubscriptionRechargeActPresenter implements SubscriptionRechargeActContract.Presenter {
    public static final String ROUTE_SUB_CANCEL = "/subscription_sub_cancel/teltero/activity/";
    /** The pay source of a purchase made in the App Store. */
    public static final int PAY_SOURCE_IOS = 1;

    private final SubscriptionRechargeActContract.View view;
    private final BaseModel model;

    @Inject
    public SubscriptionRechargeActPresenter(SubscriptionRechargeActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void requestRechargeList() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getRechargeList(new HashMap<>()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<SubscriptionRechargeEntity>>>("recharge_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<SubscriptionRechargeEntity>> response) {
                        view.showRechargeList(response.getData() == null ? new ArrayList<>() : response.getData());
                    }
                });
    }

    /** The tag of a row's cancel button is its pay source. */
    @Override
    public void cancelRecharge(Integer paySource) {
        ARouter.getInstance().build(ROUTE_SUB_CANCEL)
                .withString("TYPE", paySource != null && paySource == PAY_SOURCE_IOS ? "CANCEL_IOS" : "CANCEL_ANDROID")
                .navigation(view);
    }
}
