package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.subscription.SubscriptionPackageEntity;
import com.teltero.been.subscription.SubscriptionPackageInfoEntity;
import com.teltero.been.subscription.SubscriptionStripePayEntity;
import com.teltero.subscription.contract.SubscriptionPackageActContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the kola package page (paid by card through a payment link): lists the packages and
 * the wallet (balance, characters allowed to spend kola, automatic purchase), and buys the chosen
 * package by opening its payment link in the H5 page.
 */
public class PackagePresenter implements SubscriptionPackageActContract.Presenter {
    public static final String ROUTE_PLAN = "/subscription_plan/teltero/activity/";
    public static final String ROUTE_H5 = "/subscription_h5/teltero/activity/";

    private final SubscriptionPackageActContract.View view;
    private final BaseModel model;
    private SubscriptionPackageInfoEntity packageInfo;

    @Inject
    public PackagePresenter(SubscriptionPackageActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void requestPackage(boolean firstEnter) {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getPackage(new HashMap<>()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<SubscriptionPackageEntity>>("kola_package", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionPackageEntity> response) {
                        if (response.getData() != null) {
                            view.showPackage(response.getData(), true, firstEnter);
                        }
                    }
                });
    }

    @Override
    public void requestPackageInfo() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getPackageInfo(new HashMap<>()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<SubscriptionPackageInfoEntity>>("kola_wallet", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionPackageInfoEntity> response) {
                        if (response.getData() != null) {
                            packageInfo = response.getData();
                            view.showPackageInfo(packageInfo);
                        }
                    }
                });
    }

    /** The pay type (name and logo) comes with the package list; the first load may show its notice. */
    @Override
    public void requestPayTypeInfo() {
        requestPackage(true);
    }

    /** The web pages' addresses (payment order, help) are set for the app's language by the base screen. */
    @Override
    public void requestWebAddress() {
    }

    @Override
    public void openPlan() {
        ARouter.getInstance().build(ROUTE_PLAN)
                .withString("SUBSCRIPTION_PLAN_BALANCE_KEY", GsonTools.getInstance().toJson(packageInfo))
                .navigation(view);
    }

    /** The pay button: the packages in the pay list dialog. */
    @Override
    public void pay() {
        view.refresh();
    }

    @Override
    public void selectItem(int position) {
        view.appendRenewList(new ArrayList<>(view.getRenewList()), position);
    }

    /** The pay list dialog closed: the page shows the package chosen in it. */
    @Override
    public void onPayListCancel() {
        view.appendRenewList(new ArrayList<>(view.getRenewList()), view.getSelectedIndex());
    }

    /** Buys the chosen package: the server opens an order and its payment link, shown in the H5 page. */
    @Override
    public void goNext() {
        List<SubscriptionPackageEntity.RenewListDTO> list = view.getRenewList();
        if (list == null || list.isEmpty()) {
            return;
        }
        SubscriptionPackageEntity.RenewListDTO item = view.getRenewItem(view.getSelectedIndex());
        Map<String, Object> params = new HashMap<>();
        params.put("productIdInternal", item.getProductIdInternal());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getStripePayLink(params), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<SubscriptionStripePayEntity>>("kola_pay_link", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionStripePayEntity> response) {
                        if (response.getData() != null && response.getData().getPaymentLinkUrl() != null) {
                            ARouter.getInstance().build(ROUTE_H5)
                                    .withString("h5_url", response.getData().getPaymentLinkUrl())
                                    .navigation(view);
                        }
                    }
                });
    }

    @Override
    public void showAiPayDesc() {
        view.hideLoading();
    }

    /** Switches the automatic kola purchase for characters on this page's wallet. */
    @Override
    public void onAutoPayClick() {
        if (packageInfo == null) {
            return;
        }
        Integer on = packageInfo.getAiAutoPurchasePoints();
        packageInfo.setAiAutoPurchasePoints(on != null && on == 1 ? 0 : 1);
        view.showPackageInfo(packageInfo);
    }

    @Override
    public void cancelVirtualItem(int position) {
        view.selectRenew(position);
    }

    /** Takes the character's permission to spend kola off this page's wallet. */
    @Override
    public void cancelVirtualAgent(int position) {
        if (packageInfo == null || packageInfo.getAiPayAgentList() == null || position < 0 || position >= packageInfo.getAiPayAgentList().size()) {
            return;
        }
        List<SubscriptionPackageInfoEntity.AiPayAgentListDTO> agents = new ArrayList<>(packageInfo.getAiPayAgentList());
        agents.remove(position);
        packageInfo.setAiPayAgentList(agents);
        view.showPackageInfo(packageInfo);
    }
}
