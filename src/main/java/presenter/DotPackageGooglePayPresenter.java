/*
 * Sells memberships and dot packages through Google Play. The package list is fetched and kept in
 * packageEntity for the VIP equity screen, and the user's info is fetched and stored through
 * BaseModel. A purchase runs in three steps chained by callbacks: saveConfig asks the server for
 * an order number, pay starts Play billing for the item's Google product id, and verify sends the
 * order number and purchase token back to the server, whose answer opens the result route. Billing
 * setup failures, disconnects and payment errors are shown as messages on the UI thread.
 */
package presenter;

import android.text.TextUtils;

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
import com.teltero.been.subscription.SubscriptionDotEntity;
import com.teltero.been.subscription.SubscriptionDotPackageEntity;
import com.teltero.been.subscription.SubscriptionGooglePayResultEntity;
import com.teltero.been.subscription.SubscriptionGoogleTopUp;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.subscription.R;
import com.teltero.subscription.contract.SubscriptionDotPackageGooglePayActContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Presenter of the membership and dot package page paid through Google Play: loads the packages and
 * the balance, and buys the chosen package: the server opens an order, Google Play takes the
 * payment, and the server verifies the purchase token before the result screen shows it. Without a
 * working Play billing connection the purchase is refused on the page.
 */
public class DotPackageGooglePayPresenter implements SubscriptionDotPackageGooglePayActContract.Presenter {
    /**
     * ARouter paths opened from this presenter; each navigation passes the view as its context.
     */
    public static final String ROUTE_DOT_PLAN = "/subscription_dot_plan/teltero/activity/";
    public static final String ROUTE_DOT_RESULT = "/subscription_dot_result/teltero/activity/";
    public static final String ROUTE_EQUITY = "/subscription_equity/teltero/activity/";
    /** Google Play's "OK" billing response code. */
    private static final int BILLING_OK = 0;

    private final SubscriptionDotPackageGooglePayActContract.View view;
    private final BaseModel model;
    /**
     * The last package data from the server, null until requestPackageData succeeds; a later
     * success replaces it. showVipInfo does nothing while it is null.
     */
    private SubscriptionDotPackageEntity packageEntity;

    @Inject
    public DotPackageGooglePayPresenter(SubscriptionDotPackageGooglePayActContract.View view, DataManager dataManager) {
        this.view = view;
        // User-info, order and verification calls all go through this model, which is built on the
        // injected DataManager.
        this.model = new BaseModel(dataManager);
    }

    @Override
    public SubscriptionDotPackageEntity getPackageEntity() {
        return packageEntity;
    }

    @Override
    public void requestPackageData() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getDotPackage(new HashMap<>()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<SubscriptionDotPackageEntity>>("dot_package", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionDotPackageEntity> response) {
                        // A null data object leaves any earlier package in place and the page
                        // unchanged.
                        if (response.getData() != null) {
                            packageEntity = response.getData();
                            view.showPackage(packageEntity, true);
                        }
                    }
                });
    }

    @Override
    public void requestUserStatus() {
        // Only a non-null user object is stored, as its JSON. There is no failure override, so
        // nothing page-specific happens when the call fails.
        model.loadUserInfo("", view, new HttpRxObserver<HttpResponseBean<UserInfoEntity>>("dot_package_user", null) {
            @Override
            protected void onSuccess(HttpResponseBean<UserInfoEntity> response) {
                if (response.getData() != null) {
                    model.saveUserData(GsonTools.getInstance().toJson(response.getData()));
                }
            }
        });
    }

    @Override
    public void openPlan() {
        ARouter.getInstance().build(ROUTE_DOT_PLAN).navigation(view);
    }

    /** The buy button: the chosen membership (payType 0) or dot package (payType 1). */
    @Override
    public void saveConfig() {
        SubscriptionDotEntity dot = view.getDot();
        // With no package chosen, the buy button does nothing.
        if (dot == null) {
            return;
        }
        // The checks run in order: canSub 0 blocks the purchase with the package's own message
        // before monthlyUse is looked at. A null canSub or monthlyUse skips its check.
        if (dot.getCanSub() != null && dot.getCanSub() == 0) {
            view.showError(dot.getCanSub0Toast());
            return;
        }
        if (dot.getMonthlyUse() != null && dot.getMonthlyUse() == 1) {
            // the membership in use: nothing to buy
            return;
        }
        // Only payType 1 counts as a one-off purchase; 0, any other value and null all go on as a
        // subscription. The flag picks the Play purchase kind and is later sent to verification as
        // "1" or "0".
        boolean oneOff = dot.getPayType() != null && dot.getPayType() == 1;
        // The server order comes first and is keyed by the internal product id. Only a non-null
        // order goes on to Play, carrying its order number.
        model.gogglePayTopUp(dot.getProductIdInternal(), view, new HttpRxObserver<HttpResponseBean<SubscriptionGoogleTopUp>>("dot_package_order", null) {
            @Override
            protected void onSuccess(HttpResponseBean<SubscriptionGoogleTopUp> response) {
                SubscriptionGoogleTopUp order = response.getData();
                if (order == null) {
                    return;
                }
                pay(dot, oneOff, order.getOrderNo());
            }

            @Override
            protected void onFail(String errorCode, Exception e) {
                // An order failure stops the purchase here, and Play billing is never started.
                view.showError(e.getMessage());
            }
        });
    }

    private void pay(SubscriptionDotEntity dot, boolean oneOff, String orderNumber) {
        // Play billing gets the Google product id, while the server calls use the internal id.
        GooglePayTools.getInstance().initGooglePay(view, oneOff, dot.getGoogleProductId(), null, new GooglePayTools.IPayCallBack() {
            @Override
            public void onBillingSetupFinished(String json) {
                // Any setup code other than 0, or JSON that does not parse, shows the
                // pay-unavailable message. A successful setup shows nothing here.
                if (responseCode(json) != BILLING_OK) {
                    view.runOnUiThread(() -> view.showError(view.getString(R.string.subscription_pay_unavailable_tv)));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                view.runOnUiThread(() -> view.showError(view.getString(R.string.subscription_pay_unavailable_tv)));
            }

            @Override
            public void payResult(String purchaseToken, boolean isRenew) {
                // Each reported purchase token goes to the server together with the order number
                // from the order step.
                verify(dot, oneOff, orderNumber, purchaseToken);
            }

            @Override
            public void payResultError(String message) {
                view.runOnUiThread(() -> view.showError(message));
            }
        });
    }

    /** The billing result as GooglePayTools hands it on (JSON of BillingResult): its response code. */
    static int responseCode(String billingResultJson) {
        // Gson rebuilds the BillingResult from the JSON. A null result, for example from a null or
        // empty string, gives -1, which never equals BILLING_OK.
        com.android.billingclient.api.BillingResult result = GsonTools.getInstance().fromJson(billingResultJson, com.android.billingclient.api.BillingResult.class);
        return result == null ? -1 : result.getResponseCode();
    }

    private void verify(SubscriptionDotEntity dot, boolean oneOff, String orderNumber, String purchaseToken) {
        // The order type, order number, internal product id, app package name and token go to the
        // server so it can check the purchase. The third argument is passed as null.
        model.queryGogglePayResult(oneOff ? "1" : "0", orderNumber, null, dot.getProductIdInternal(), view.getPackageName(), purchaseToken, view,
                new HttpRxObserver<HttpResponseBean<SubscriptionGooglePayResultEntity>>("dot_package_verify", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<SubscriptionGooglePayResultEntity> response) {
                        // The verified result is handed to the result screen as JSON.
                        ARouter.getInstance().build(ROUTE_DOT_RESULT)
                                .withString("SUBSCRIPTION_PAY_RESULT_MONTE_KEY", GsonTools.getInstance().toJson(response.getData()))
                                .navigation(view);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.showError(e.getMessage());
                    }
                });
    }

    @Override
    public void selectVipDot(SubscriptionDotEntity dot) {
        // Choosing a package only warns, with no other effect: the message shows when canSub is 0
        // and the message is non-empty. saveConfig still blocks the purchase when the message is
        // empty.
        if (!TextUtils.isEmpty(dot.getCanSub0Toast()) && dot.getCanSub() != null && dot.getCanSub() == 0) {
            view.showError(dot.getCanSub0Toast());
        }
    }

    @Override
    public void showBalanceInfo() {
        // The balance note is shown through the same message method that is used for errors.
        view.showError(view.getString(R.string.subscription_package_dot_note_one_tv));
    }

    @Override
    public void showVipInfo() {
        if (packageEntity == null || packageEntity.getPermissionsMap() == null) {
            return;
        }
        SubscriptionDotPackageEntity.PermissionsMapDTO map = packageEntity.getPermissionsMap();
        // A missing VIP level counts as level 1.
        int level = packageEntity.getVipLevel() == null ? 1 : packageEntity.getVipLevel();
        // Levels 2, 3 and 4 pick their own equity lists, while 1 and any other value, such as 0 or
        // 5, fall back to level 1's list. For example, level 3 sends getLevel3Equities as JSON.
        ARouter.getInstance().build(ROUTE_EQUITY)
                .withString("SUBSCRIPTION_PAY_EQUITY_KEY", GsonTools.getInstance().toJson(level == 2 ? map.getLevel2Equities() : level == 3 ? map.getLevel3Equities() : level == 4 ? map.getLevel4Equities() : map.getLevel1Equities()))
                .navigation(view);
    }
}
