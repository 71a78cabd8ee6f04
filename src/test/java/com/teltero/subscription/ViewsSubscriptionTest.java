/*
 * Runs subscription and payment screens end to end against ViewsStubServer. Before each test a
 * fresh account is signed in with the real ApiService. Each test opens a screen by its ARouter
 * route, takes the Intent that Robolectric's shadow application recorded, and builds the activity
 * from it. Server answers arrive asynchronously, so the tests poll with waitUntil. They then check
 * both what the screen shows and what SubscriptionRoutes holds on the server side, such as orders,
 * balances and choices.
 */
package com.teltero.subscription;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.subscription.SubscriptionDotPackageEntity;
import com.teltero.been.subscription.SubscriptionPackageEntity;
import com.teltero.been.user.UserNotificationDetailEntity;
import com.teltero.stubserver.SubscriptionRoutes;
import com.teltero.stubserver.ViewsStubServer;
import com.teltero.subscription.view.activity.SubscriptionDotPackageGooglePayActivity;
import com.teltero.subscription.view.activity.SubscriptionDotPlanActivity;
import com.teltero.subscription.view.activity.SubscriptionDotResultActivity;
import com.teltero.subscription.view.activity.SubscriptionChangeActivity;
import com.teltero.subscription.view.activity.H5TencentActivity;
import com.teltero.subscription.view.activity.SubscriptionPackageActivity;
import com.teltero.subscription.view.activity.SubscriptionPackageGooglePayActivity;
import com.teltero.subscription.view.activity.SubscriptionPlanActivity;
import com.teltero.subscription.view.activity.SubscriptionRechargeActivity;
import com.teltero.subscription.view.activity.SubscriptionSubCancelActivity;
import com.teltero.api.pay.GooglePayTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Dots: a recharge through Google Play, with no Play billing on the device (the packages come from the
 * stand-in backend, the order is opened, and the purchase is refused with nothing credited), and the dot
 * balance in the plan header and the dots spent on its spent tab; a purchase that the test sets verified and
 * shown on the result screen; the kola packages listed from the stand-in backend, and the kola records in the
 * plan opened from them; a price change accepted on its notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsSubscriptionTest {
    /**
     * Every test signs in with this address, and server-side checks look records up by it.
     */
    private static final String EMAIL = "buyer@example.com";

    @Before
    public void signIn() {
        // reset clears orders, balances and accounts left by earlier tests before this test's
        // account is added.
        ViewsStubServer.start();
        ViewsStubServer.reset();
        ViewsStubServer.addAccount(EMAIL);
        // Signs in through the real client, so the session the screens use is the one a user would
        // get.
        ApiService api = RestApi.getInstance().create(ApiService.class);
        Map<String, Object> params = new HashMap<>();
        params.put("username", EMAIL);
        // Asks the server to send a code. The code is then read back from the server with
        // sentCode, so it always matches.
        api.getCode(params).blockingFirst();
        // The same map is reused: username stays in it, and loginType and verifyCode are added for
        // signIn.
        params.put("loginType", "email");
        params.put("verifyCode", ViewsStubServer.sentCode(EMAIL));
        // blockingFirst waits for each call to finish, so every test starts already signed in.
        api.signIn(params).blockingFirst();
    }

    @After
    public void stopServer() {
        // Stops the server after each test, so start() in the next setUp begins fresh.
        ViewsStubServer.stop();
    }


    /** The price-change screen for the notice {@code notice}, opened by its route. */
    private static SubscriptionChangeActivity openNotice(int notice) {
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build("/subscription_change/teltero/activity/")
                .withString("INTENT_SUBSCRIPTION_NOTIFICATION_KEY", "{\"notificationId\":" + notice + "}").navigation(app);
        // Navigating from the application context starts the activity through the shadow
        // application. getNextStartedActivity takes that Intent off the queue, so it can only be
        // read once.
        return Robolectric.buildActivity(SubscriptionChangeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * A depth-first walk of the view tree. It is true only when some TextView's whole text equals
     * the given text; a text that merely contains it does not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void purchaseSetByTheTestIsVerifiedAndShownOnTheResultScreen() throws Exception {
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build("/subscription_dot_package_google_pay/teltero/activity/").navigation(app);
        SubscriptionDotPackageGooglePayActivity page = Robolectric.buildActivity(SubscriptionDotPackageGooglePayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView dots = page.findViewById(R.id.subscription_package_dot_list);
        // Waits for the presenter to hold the package list, so the list has rows to click.
        waitUntil(() -> page.getPresenter().getPackageEntity() != null);
        // A spec of 0 means UNSPECIFIED, and the fixed layout that follows makes the list bind
        // view holders. Without it, findViewHolderForAdapterPosition returns null.
        dots.measure(0, 0);
        dots.layout(0, 0, 1080, 600);
        dots.findViewHolderForAdapterPosition(0).itemView.performClick();
        // FastClickUtil is reset right before every click the test needs to go through.
        FastClickUtil.reset();
        page.findViewById(R.id.subscription_config_save_bt).performClick();
        // with no Play Store here the purchase is refused first: the order is made and stays unpaid
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue("the refusal says why", shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.subscription_pay_unavailable_tv)));
        // Exactly one order exists: the one for the first package, dot_100. It is still in the
        // created state, and the balance is 0.
        assertEquals(1, SubscriptionRoutes.orders().size());
        String orderNumber = SubscriptionRoutes.orders().keySet().iterator().next();
        assertEquals("dot_100", SubscriptionRoutes.orders().get(orderNumber).get("productIdInternal").getAsString());
        assertEquals("created", SubscriptionRoutes.orders().get(orderNumber).get("state").getAsString());
        assertEquals(0, SubscriptionRoutes.balance(EMAIL));

        // The test plays Google Play: it registers the purchase token as paid and hands it to the app's purchase callback.
        SubscriptionRoutes.setPurchase("token-100", "teltero.dots.100");
        // Reads the private callback that GooglePayTools holds for the purchase in progress, and
        // calls it with a successful result, as Play would.
        Field callback = GooglePayTools.class.getDeclaredField("iPayCallBack");
        callback.setAccessible(true);
        ((GooglePayTools.IPayCallBack) callback.get(GooglePayTools.getInstance())).payResult("token-100", true);

        // Once verification succeeds the order becomes paid and the 100 dots are credited.
        waitUntil(() -> "paid".equals(SubscriptionRoutes.orders().get(orderNumber).get("state").getAsString()));
        assertEquals(100, SubscriptionRoutes.balance(EMAIL));
        // A one-element array lets the polling lambda keep the Intent it took off the queue.
        Intent[] result = new Intent[1];
        waitUntil(() -> (result[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SubscriptionDotResultActivity.class.getName(), result[0].getComponent().getClassName());
        SubscriptionDotResultActivity shown = Robolectric.buildActivity(SubscriptionDotResultActivity.class, result[0]).setup().get();
        // The result screen shows the credited amount and the success title.
        assertEquals("100", ((TextView) shown.findViewById(R.id.subscription_dot_result_value_tv)).getText().toString());
        assertEquals(shown.getString(R.string.subscription_recharge_succeed_tv), ((TextView) shown.findViewById(R.id.subscription_dot_result_title_tv)).getText().toString());
    }

    @Test
    public void kolaPackagesAreListedFromTheServerAndThePlanShowsTheRecords() throws Exception {
        // Gives the account 50 kola with a record named "Welcome gift". The package screen shows
        // the balance, and the plan screen shows the record.
        SubscriptionRoutes.creditKola(EMAIL, 50, "Welcome gift");
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build("/subscription_package/teltero/activity/").navigation(app);
        SubscriptionPackageActivity page = Robolectric.buildActivity(SubscriptionPackageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView packages = page.findViewById(R.id.subscription_package_fragment_list);
        // The server offers three kola packages; the test waits until the list holds all of them.
        waitUntil(() -> packages.getAdapter().getItemCount() == 3);
        TextView balance = page.findViewById(R.id.subscription_package_balance_tv);
        waitUntil(() -> "50".equals(balance.getText().toString()));

        // paying by card: the server's payment link for the chosen package opens in the web page
        FastClickUtil.reset();
        page.findViewById(R.id.subscription_package_next_bt).performClick();
        Intent[] pay = new Intent[1];
        waitUntil(() -> (pay[0] = shadowOf(app).getNextStartedActivity()) != null);
        // The web page loads exactly the h5_url the server returned for the chosen package.
        android.webkit.WebView web = Robolectric.buildActivity(H5TencentActivity.class, pay[0]).setup().get().findViewById(R.id.h5_tencent_web);
        assertNotNull(pay[0].getStringExtra("h5_url"));
        assertEquals(pay[0].getStringExtra("h5_url"), shadowOf(web).getLastLoadedUrl());

        FastClickUtil.reset();
        page.findViewById(R.id.subscription_package_plan_tv).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SubscriptionPlanActivity.class.getName(), started.getComponent().getClassName());
        // visible() attaches the activity window, so its views are laid out and the plan's records
        // can be found in the view tree.
        SubscriptionPlanActivity plan = Robolectric.buildActivity(SubscriptionPlanActivity.class, started).setup().visible().get();
        assertEquals("50", ((TextView) plan.findViewById(R.id.subscription_plan_price_tv)).getText().toString());
        waitUntil(() -> shows(plan.getWindow().getDecorView(), "Welcome gift"));
    }

    @Test
    public void priceChangeIsAcceptedOnItsNotice() throws Exception {
        // Creates a price-change notice for a character, from 100 to 150, and returns its notice
        // id.
        int notice = SubscriptionRoutes.priceChange(EMAIL, "Nova", 100, 150);
        SubscriptionChangeActivity change = openNotice(notice);
        TextView name = change.findViewById(R.id.subscription_change_name_tv);
        waitUntil(() -> "Nova".equals(name.getText().toString()));
        View choices = change.findViewById(R.id.subscription_cancel_change_layout);
        // The accept and decline choices show only while the notice is unanswered.
        assertEquals(View.VISIBLE, choices.getVisibility());

        FastClickUtil.reset();
        change.findViewById(R.id.subscription_change_bt).performClick();
        // After the accept succeeds, the choices are hidden and the server records choice 1 for
        // the notice.
        waitUntil(() -> choices.getVisibility() == View.GONE);
        assertEquals(1, SubscriptionRoutes.choice(notice));
    }

    @Test
    public void dotPackagesWithoutAMembershipListStillShowTheDots() throws Exception {
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build("/subscription_dot_package_google_pay/teltero/activity/").navigation(app);
        SubscriptionDotPackageGooglePayActivity page = Robolectric.buildActivity(SubscriptionDotPackageGooglePayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitUntil(() -> page.getPresenter().getPackageEntity() != null);
        // the package data as the server or the cache may send it: no membership list
        SubscriptionDotPackageEntity noMembers = GsonTools.getInstance().fromJson(
                GsonTools.getInstance().toJson(page.getPresenter().getPackageEntity()), SubscriptionDotPackageEntity.class);
        noMembers.setMemberList(null);
        page.showPackage(noMembers, false);
        RecyclerView dots = page.findViewById(R.id.subscription_package_dot_list);
        // With no member list, the dot list still shows one row per additional package.
        assertEquals(noMembers.getAdditionalList().size(), dots.getAdapter().getItemCount());
    }

    @Test
    public void kolaPackagesReloadedFewerThanTheChosenOneStayListed() throws Exception {
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build("/subscription_package/teltero/activity/").navigation(app);
        SubscriptionPackageActivity byCard = Robolectric.buildActivity(SubscriptionPackageActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ARouter.getInstance().build("/subscription_package_google_pay/teltero/activity/").navigation(app);
        SubscriptionPackageGooglePayActivity byPlay = Robolectric.buildActivity(SubscriptionPackageGooglePayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Both screens wait until they hold the three packages.
        waitUntil(() -> byCard.getRenewList().size() == 3 && byPlay.getRenewList().size() == 3);

        // the last package is chosen, then a reload brings two packages
        byCard.getPresenter().selectItem(2);
        SubscriptionPackageEntity two = new SubscriptionPackageEntity();
        // The list is copied, so the reload does not share the screen's own list object.
        two.setNormalList(new java.util.ArrayList<>(byCard.getRenewList().subList(0, 2)));
        byCard.showPackage(two, true, false);
        assertEquals(2, byCard.getRenewList().size());
        // Once the chosen index falls outside the shorter list, the first package becomes the
        // selected one.
        assertTrue(byCard.getRenewList().get(0).isSelect());

        byPlay.getPresenter().selectItem(2);
        // The same entity is reused with a fresh copy of the Play screen's first two packages.
        two.setNormalList(new java.util.ArrayList<>(byPlay.getRenewList().subList(0, 2)));
        byPlay.showPackage(two, false, false);
        assertEquals(2, byPlay.getRenewList().size());
        assertTrue(byPlay.getRenewList().get(0).isSelect());
    }

    @Test
    public void anAnsweredNoticeWithoutItsStatusStillShows() throws Exception {
        int notice = SubscriptionRoutes.priceChange(EMAIL, "Nova", 100, 150);
        SubscriptionChangeActivity change = openNotice(notice);
        // a notice detail with an operating time but no operating status
        UserNotificationDetailEntity detail = GsonTools.getInstance().fromJson("{\"notificationId\":" + notice
                + ",\"notificationData\":{\"name\":\"Nova\",\"gender\":1,\"currentSubPrice\":100,\"newSubPrice\":150,\"operatingTime\":\"2027-01-02\"}}",
                UserNotificationDetailEntity.class);
        change.showNotificationDetail(detail);
        assertEquals("Nova", ((TextView) change.findViewById(R.id.subscription_change_name_tv)).getText().toString());
    }

    @Test
    public void dotBalanceIsShownInThePlanHeader() throws Exception {
        // The credited 600 is what the plan header must show once the balance arrives.
        SubscriptionRoutes.credit(EMAIL, 600);
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build("/subscription_dot_plan/teltero/activity/").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        SubscriptionDotPlanActivity plan = Robolectric.buildActivity(SubscriptionDotPlanActivity.class, started).setup().get();
        TextView balance = plan.findViewById(R.id.subscription_plan_dot_balance_tv);
        waitUntil(() -> "600".equals(balance.getText().toString()));
    }

    @Test
    public void spentTabOfThePlanListsTheDotsSpent() throws Exception {
        // Records a spend of 30 dots named "Treasure card", which the spent tab lists with a minus
        // sign.
        SubscriptionRoutes.spend(EMAIL, 30, "Treasure card");
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build("/subscription_dot_package_google_pay/teltero/activity/").navigation(app);
        SubscriptionDotPackageGooglePayActivity page = Robolectric.buildActivity(SubscriptionDotPackageGooglePayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        FastClickUtil.reset();
        page.findViewById(R.id.subscription_package_dot_plan_tv).performClick();
        // The plan screen is built from the Intent started by the plan link on the dot package
        // page.
        SubscriptionDotPlanActivity plan = Robolectric.buildActivity(SubscriptionDotPlanActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        FastClickUtil.reset();
        plan.findViewById(R.id.subscription_plan_dot_expendinfo_tv).performClick();
        RecyclerView spent = plan.findViewById(R.id.subscription_plan_expend_info_dot_list);
        // The spent tab must hold two items before the rows are laid out and checked.
        waitUntil(() -> spent.getAdapter().getItemCount() == 2);
        spent.measure(0, 0);
        spent.layout(0, 0, 1080, 1920);
        // The first row is the recorded spend, with its name and the amount as "-30".
        View row = spent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Treasure card", ((TextView) row.findViewById(R.id.subscription_plan_expend_info_name_tv)).getText().toString());
        assertEquals("-30", ((TextView) row.findViewById(R.id.subscription_plan_expend_info_point_tv)).getText().toString());
    }

    @Test
    public void cancelOfASubscriptionIsConfirmedWithWhereToCancelIt() throws Exception {
        // Creates a paid kola_550 order and returns its id, which the recharge row shows.
        String charge = SubscriptionRoutes.paidOrder(EMAIL, "kola_550");
        Application app = ApiApplication.getApplication();
        ARouter.getInstance().build("/subscription_recharge/teltero/activity/").navigation(app);
        SubscriptionRechargeActivity list = Robolectric.buildActivity(SubscriptionRechargeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.subscription_recharge_list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(charge, ((TextView) row.findViewById(R.id.subscription_recharge_id_tv)).getText().toString());

        FastClickUtil.reset();
        // Cancelling from the row opens the cancel screen, which explains how to cancel on
        // Android.
        row.findViewById(R.id.subscription_recharge_cancel_layout).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(SubscriptionSubCancelActivity.class.getName(), started.getComponent().getClassName());
        SubscriptionSubCancelActivity cancel = Robolectric.buildActivity(SubscriptionSubCancelActivity.class, started).setup().get();
        assertEquals(cancel.getString(R.string.subscription_sub_cancel_android_title),
                ((TextView) cancel.findViewById(R.id.subscription_sub_title_tv)).getText().toString());
    }
}
