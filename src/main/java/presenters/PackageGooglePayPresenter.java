/*
 * Runs the package page paid through Google Play. requestPackage fills the package list.
 * refreshPackageInfo caches the wallet in packageInfo, which openPlan, onAutoPayClick and
 * cancelVirtualAuth read. Purchase runs in order: goNext asks the server to open an order for the
 * selected item, pay starts Google Play with that order number, and payResult sends the purchase
 * token back for verification before opening the result screen. Until refreshPackageInfo succeeds,
 * packageInfo is null, so the auto-pay and cancel actions do nothing.
 */
package presenters;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.pay.GooglePayTools;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.subscription.SubscriptionGooglePayResultEntity;
import com.teltero.been.subscription.SubscriptionGoogleTopUp;
import com.teltero.been.subscription.SubscriptionPackageEntity;
import com.teltero.been.subscription.SubscriptionPackageInfoEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.subscription.R;
import com.teltero.subscription.contract.SubscriptionPackageGooglePayActContract;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the kola package page paid through Google Play: lists the packages and the wallet,
 * and buys the chosen package: the server opens an order, Google Play takes the payment, and the
 * server verifies the purchase token before the result screen shows it. Without a working Play
 * billing connection the purchase is refused on the page.
 */
public class PackageGooglePayPresenter implements SubscriptionPackageGooglePayActContract.Presenter {
    public static final String ROUTE_PLAN = "/subscription_plan/teltero/activity/";
    public static final String ROUTE_DOT_RESULT = "/subscription_dot_result/teltero/activity/";
    /** Google Play's "OK" billing response code. */
    private static final int BILLING_OK = 0;

    private final SubscriptionPackageGooglePayActContract.View view;
    private final BaseModel model;
    /**
     * The last wallet answer with data. The local toggles below edit this object in place without
     * sending anything to the server.
     */
    private SubscriptionPackageInfoEntity packageInfo;

    @Inject
    public PackageGooglePayPresenter(SubscriptionPackageGooglePayActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    private void requestPackage(boolean firstEnter) {
        // An empty map is sent as the request parameters.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getPackage(new HashMap<>()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<SubscriptionPackageEntity>>("kola_package_google", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionPackageEntity> response) {
                        if (response.getData() != null) {
                            // firstEnter is passed for both flags: true on the first load, false
                            // on a list refresh. An answer without data is ignored.
                            view.showPackage(response.getData(), firstEnter, firstEnter);
                        }
                    }
                });
    }

    /** The first load: the packages (with their notice and the Play products) and the wallet. */
    @Override
    public void loadData() {
        requestPackage(true);
    }

    @Override
    public void refreshPackageList() {
        requestPackage(false);
    }

    @Override
    public void refreshPackageInfo() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getPackageInfo(new HashMap<>()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<SubscriptionPackageInfoEntity>>("kola_wallet_google", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionPackageInfoEntity> response) {
                        if (response.getData() != null) {
                            packageInfo = response.getData();
                            view.showPackageInfo(packageInfo);
                        }
                    }
                });
    }

    /** The user's status (membership, balances) as the other pages read it from the saved profile. */
    @Override
    public void refreshPayState() {
        model.loadUserInfo("", view, new HttpRxObserver<HttpResponseBean<UserInfoEntity>>("kola_package_user", null) {
            @Override
            protected void onSuccess(HttpResponseBean<UserInfoEntity> response) {
                if (response.getData() != null) {
                    // Only the saved profile changes; nothing on this page is redrawn from it.
                    model.saveUserData(GsonTools.getInstance().toJson(response.getData()));
                }
            }
        });
    }

    @Override
    public void openPlan() {
        // Gson turns a null packageInfo into the text "null", so opening the plan before the
        // wallet loads passes that string.
        ARouter.getInstance().build(ROUTE_PLAN)
                .withString("SUBSCRIPTION_PLAN_BALANCE_KEY", GsonTools.getInstance().toJson(packageInfo))
                .navigation(view);
    }

    /** The pay button: the packages in the pay list dialog. */
    @Override
    public void pay() {
        view.hideLoading();
    }

    @Override
    public void selectItem(int position) {
        // A fresh copy of the view's own list is passed back with the tapped position as the new
        // selection.
        view.appendRenewList(new ArrayList<>(view.getRenewList()), position);
    }

    @Override
    public void onPayListDialogCancel() {
        // Cancelling re-supplies the list with the previously selected index, undoing any
        // highlight change made in the dialog.
        view.appendRenewList(new ArrayList<>(view.getRenewList()), view.getSelectedIndex());
    }

    /** Buys the chosen package through Google Play (a one-off product). */
    @Override
    public void goNext() {
        List<SubscriptionPackageEntity.RenewListDTO> list = view.getRenewList();
        // With nothing to buy, no order is opened.
        if (list == null || list.isEmpty()) {
            return;
        }
        SubscriptionPackageEntity.RenewListDTO item = view.getRenewItem(view.getSelectedIndex());
        // The server order uses the internal product id, while the Play purchase in pay uses the
        // item's Google product id.
        model.gogglePayTopUp(item.getProductIdInternal(), view, new HttpRxObserver<HttpResponseBean<SubscriptionGoogleTopUp>>("kola_package_order", null) {
            @Override
            protected void onSuccess(HttpResponseBean<SubscriptionGoogleTopUp> response) {
                if (response.getData() != null) {
                    // Play billing starts only when the order answer carries data, because the
                    // order number is needed for verification.
                    pay(item, response.getData().getOrderNo());
                }
            }
        });
    }

    private void pay(SubscriptionPackageEntity.RenewListDTO item, String orderNumber) {
        GooglePayTools.getInstance().initGooglePay(view, true, item.getGoogleProductId(), null, new GooglePayTools.IPayCallBack() {
            @Override
            public void onBillingSetupFinished(String json) {
                // The setup result arrives as JSON and is parsed back into a BillingResult.
                com.android.billingclient.api.BillingResult result = GsonTools.getInstance().fromJson(json, com.android.billingclient.api.BillingResult.class);
                // A result that cannot be parsed, or any code other than 0, shows the unavailable
                // toast. The toast is posted to the UI thread whatever thread the callback runs
                // on.
                if (result == null || result.getResponseCode() != BILLING_OK) {
                    view.runOnUiThread(() -> ToastUtils.show(view.getString(R.string.subscription_pay_unavailable_tv)));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                view.runOnUiThread(() -> ToastUtils.show(view.getString(R.string.subscription_pay_unavailable_tv)));
            }

            @Override
            public void payResult(String purchaseToken, boolean isRenew) {
                // The server checks the purchase token against the order number, the internal
                // product id and this app's package name.
                model.queryGogglePayResult("1", orderNumber, null, item.getProductIdInternal(), view.getPackageName(), purchaseToken, view,
                        new HttpRxObserver<HttpResponseBean<SubscriptionGooglePayResultEntity>>("kola_package_verify", null) {
                            @Override
                            protected void onSuccess(HttpResponseBean<SubscriptionGooglePayResultEntity> response) {
                                // The verified result is passed to the result screen as JSON under
                                // this key.
                                ARouter.getInstance().build(ROUTE_DOT_RESULT)
                                        .withString("SUBSCRIPTION_PAY_RESULT_MONTE_KEY", GsonTools.getInstance().toJson(response.getData()))
                                        .navigation(view);
                            }
                        });
            }

            @Override
            public void payResultError(String message) {
                view.runOnUiThread(() -> ToastUtils.show(message));
            }
        });
    }

    @Override
    public void showAiPayDesc() {
        view.refresh();
    }

    @Override
    public void onAutoPayClick() {
        if (packageInfo == null) {
            return;
        }
        Integer on = packageInfo.getAiAutoPurchasePoints();
        // Toggles the flag locally: 1 becomes 0, and anything else (0, null or another number)
        // becomes 1.
        packageInfo.setAiAutoPurchasePoints(on != null && on == 1 ? 0 : 1);
        view.showPackageInfo(packageInfo);
    }

    @Override
    public void cancelVirtualItem(int position) {
        view.selectRenew(position);
    }

    @Override
    public void cancelVirtualAuth(int position) {
        // Guards a null wallet, a null list and out-of-range positions; for a three-agent list,
        // positions 0 to 2 are removed and 3 is ignored.
        if (packageInfo == null || packageInfo.getAiPayAgentList() == null || position < 0 || position >= packageInfo.getAiPayAgentList().size()) {
            return;
        }
        // The edit is made on a copy, which then replaces the wallet's list before redrawing.
        List<SubscriptionPackageInfoEntity.AiPayAgentListDTO> agents = new ArrayList<>(packageInfo.getAiPayAgentList());
        agents.remove(position);
        packageInfo.setAiPayAgentList(agents);
        view.showPackageInfo(packageInfo);
    }
}
