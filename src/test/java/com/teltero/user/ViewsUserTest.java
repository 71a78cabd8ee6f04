/*
 * Runs the user screens of the app against ViewsStubServer. Before each test the server and
 * UserRoutes are reset, and ARouter's stored context is pointed at this test's Application. Tests
 * sign in with ViewsTestAccount and seed data through the route helpers. Activities are opened by
 * route with openByRoute, and fragments are hosted in ViewsChatTest.RouteHost by setting its
 * static path first. Server answers come back asynchronously, so the tests poll with waitUntil
 * before checking both the screen and the server-side state in UserRoutes. After each test,
 * RxJavaPlugins is reset and the server is stopped.
 */
package com.teltero.user;

import static com.teltero.chat.ViewsTestAccount.signIn;
import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.ViewsChatTest;
import com.teltero.chat.ViewsTestAccount;
import com.teltero.stubserver.ChatRoutes;
import com.teltero.stubserver.DynamicRoutes;
import com.teltero.stubserver.SubscriptionRoutes;
import com.teltero.stubserver.UserRoutes;
import com.teltero.stubserver.ViewsStubServer;
import com.teltero.user.adapter.UserMainAttentionListAdp;
import com.teltero.user.adapter.UserMainCollectListAdp;
import com.teltero.user.clicklisten.UserMainCollectFrgClickRestriction;
import com.teltero.user.adapter.UserMainMineListAdp;
import com.teltero.user.view.activity.UserAgreementsActivity;
import com.teltero.user.view.activity.UserMainVirtualActivity;
import com.teltero.user.view.activity.UserSetPasswordActivity;
import com.teltero.user.view.activity.UserBlockActivity;
import com.teltero.user.view.activity.UserCollectDetailsActivity;
import com.teltero.user.view.activity.UserLogoffVerifyActivity;
import com.teltero.user.view.activity.UserIntegralActivity;
import com.teltero.user.view.activity.UserInviteActivity;
import com.teltero.user.view.activity.UserLogoffConditionActivity;
import com.teltero.user.view.activity.UserLogoffWarningActivity;
import com.teltero.user.view.activity.UserMainActivity;
import com.teltero.user.view.activity.UserNotificationActivity;
import com.teltero.user.view.activity.UserNotificationDetailActivity;
import com.teltero.user.view.activity.UserProfileActivity;
import com.teltero.users.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * User jobs of the Views app against the stand-in backend: the user home page shows the profile from the server,
 * a chat language picked in the settings is saved, the profile is edited and saved, a notification is opened from the
 * list, an inviter's code is added, the points are shown, an agreement is opened, the logoff flow goes from its warning through its conditions, the user's
 * own characters, followed characters and collected posts are listed (a collected card opens in detail), the login password is set with its code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsUserTest {
    /**
     * Address of the signed-in account, whose profile name the tests expect to be "cara".
     */
    private static final String EMAIL = "cara@example.com";

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
        // UserRoutes keeps its own per-account data, so it is reset along with the server.
        UserRoutes.reset();
        // Must run before any route is opened with no context, or that activity would start in
        // another test's Application.
        routerStartsInThisApp();
    }

    /** ARouter keeps the Application it was first started with (a static of the shared sandbox): a route opened with no context starts there. */
    private static void routerStartsInThisApp() {
        try {
            // Writes the current Application into ARouter's private static context field. If the
            // field cannot be reached, setup fails at once instead of routing to the wrong app.
            java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, ApplicationProvider.getApplicationContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopServer() {
        // Undoes scheduler overrides, such as the trampoline set for IO in the avatar test, so
        // later tests run with the normal schedulers.
        io.reactivex.plugins.RxJavaPlugins.reset();
        ViewsStubServer.stop();
    }

    private static ApiApplication app() {
        // The Config sets ApiApplication, so the application context can be returned as that type.
        return ApplicationProvider.getApplicationContext();
    }

    @Test
    public void userHomeShowsTheProfileFromTheServer() throws Exception {
        signIn(EMAIL, 2);
        // Empties the saved user data, so the name and id shown can only come from the server.
        app().getAppComponent().getDataManager().getSharePreferenceHelper().saveUserData("");

        // The host reads this static path when it is built, so the path must be set before
        // buildActivity.
        ViewsChatTest.RouteHost.path = "/user_main/teltero/fragment/";
        ViewsChatTest.RouteHost host = Robolectric.buildActivity(ViewsChatTest.RouteHost.class).setup().get();
        TextView name = host.findViewById(R.id.user_main_name_tv);
        waitUntil(() -> "cara".contentEquals(name.getText()));

        TextView id = host.findViewById(R.id.user_main_id_tv);
        // The fragment saved the fetched user, and the id label must be the label text, ": ", and
        // that saved owner id.
        UserInfoEntity saved = GsonTools.getInstance().fromJson(app().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
        assertEquals(host.getString(R.string.base_owner_id_label2_tv) + ": " + saved.getOwnerId(), id.getText().toString());
    }

    /**
     * Opens an activity by route and fails at once if the route starts a different class.
     */
    private static <T extends android.app.Activity> T openByRoute(String path, Class<T> type) {
        Application context = ApplicationProvider.getApplicationContext();
        ARouter.getInstance().build(path).navigation(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void aBlockedCharacterIsUnblockedAfterConfirming() throws Exception {
        signIn(EMAIL, 1);
        long leo = ChatRoutes.addCharacter("Leo");
        UserRoutes.block(EMAIL, 1L);
        UserRoutes.block(EMAIL, leo);
        UserBlockActivity blockList = openByRoute("/user_block/teltero/activity/", UserBlockActivity.class);
        RecyclerView list = blockList.findViewById(R.id.user_block_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // Unblocking first shows a confirm dialog. The server still lists both blocks until the
        // dialog's button is clicked.
        blockList.getPresenter().cancelBlock(String.valueOf(leo));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals(2, UserRoutes.blockedBy(EMAIL).size()); // nothing changes before the user confirms
        confirm.findViewById(R.id.dialog_message_content_bt).performClick();

        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // Only Leo is unblocked. Character 1 stays blocked.
        assertEquals(java.util.Collections.singleton(1L), UserRoutes.blockedBy(EMAIL));
    }

    @Test
    public void logoffIsRefusedWithoutItsCodeAndDoneWithIt() throws Exception {
        signIn(EMAIL, 1);
        UserLogoffVerifyActivity verify = openByRoute("/user_logoff_verify/teltero/activity/", UserLogoffVerifyActivity.class);
        TextView next = verify.findViewById(R.id.user_logoff_verify_next_tv);
        android.widget.EditText code = verify.findViewById(R.id.user_logoff_verify_code_ed);

        // The code is requested through the presenter, and waitUntil waits for the server to
        // record it.
        verify.getPresenter().requestVerifyCode();
        waitUntil(() -> ViewsStubServer.sentCode(EMAIL) != null);
        String sent = ViewsStubServer.sentCode(EMAIL);

        // Picks a code that always differs from the one sent: "000000", or "111111" if "000000" is
        // what was sent.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        // The next button is enabled as soon as a code is typed, so the wrong code really reaches
        // the server.
        assertTrue(next.isEnabled());
        verify.getPresenter().verifyNext();
        // A wrong code leaves the account on the server and the user signed in.
        waitUntil(() -> "wrong verification code".equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertTrue(UserRoutes.hasAccount(EMAIL));
        assertTrue(com.teltero.api.utils.SPHelper.isLogin());

        code.setText(sent);
        verify.getPresenter().verifyNext();
        // With the sent code, the user is signed out and the account is removed from the server.
        waitUntil(() -> !com.teltero.api.utils.SPHelper.isLogin());
        assertFalse(UserRoutes.hasAccount(EMAIL));
    }

    @Test
    public void aChatLanguagePickedInTheSettingsIsSaved() throws Exception {
        signIn(EMAIL, 1);
        UserMainActivity settings = openByRoute("/user_main/teltero/activity/", UserMainActivity.class);

        settings.getPresenter().showChatLanguage();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking Korean must update the label, the server setting, and the user data saved on the
        // device.
        dialog.findViewById(R.id.dialog_language_ko_tv).performClick();

        TextView chatLanguage = settings.findViewById(R.id.user_main_chat_tv);
        waitUntil(() -> "한국어".contentEquals(chatLanguage.getText()));
        assertEquals("ko", UserRoutes.chatLanguageOf(EMAIL));
        UserInfoEntity saved = GsonTools.getInstance().fromJson(app().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
        assertEquals("ko", saved.getChatLanguage());
    }

    /**
     * Resets the click throttle, then asserts that performClick found a listener, so a silently
     * ignored click fails the test.
     */
    private static void click(android.view.View view) {
        FastClickUtil.reset();
        assertTrue(view.performClick());
    }

    @Test
    public void theProfileEditedIsSavedAtTheServer() throws Exception {
        signIn(EMAIL, 1);
        UserProfileActivity profile = openByRoute("/user_config/teltero/activity/", UserProfileActivity.class);
        android.widget.EditText name = profile.findViewById(R.id.user_profile_name_ed);
        assertEquals("cara", name.getText().toString());

        // The spaces around the name are trimmed before saving, so the server gets "Cara B".
        name.setText("  Cara B ");
        ((android.widget.EditText) profile.findViewById(R.id.user_profile_age_ed)).setText("31");
        ((android.widget.EditText) profile.findViewById(R.id.user_profile_job_ed)).setText("pilot");
        click(profile.findViewById(R.id.user_profile_bt));

        // The form fields are saved under the server keys nickname, age and occupation.
        waitUntil(() -> "Cara B".equals(UserRoutes.profileField(EMAIL, "nickname")));
        assertEquals("31", UserRoutes.profileField(EMAIL, "age"));
        assertEquals("pilot", UserRoutes.profileField(EMAIL, "occupation"));
        // After saving, the screen shows the trimmed name and the saved user data holds it too.
        waitUntil(() -> "Cara B".contentEquals(name.getText()));
        UserInfoEntity saved = GsonTools.getInstance().fromJson(app().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
        assertEquals("Cara B", saved.getNickname());
    }

    @Test
    public void aCancelledPhotoIsNotUploadedAsTheAvatar() throws Exception {
        signIn(EMAIL, 1);
        UserProfileActivity profile = openByRoute("/user_config/teltero/activity/", UserProfileActivity.class);
        // Leaves a photo from an earlier capture, so a cancelled capture could wrongly pick it up.
        ViewsTestAccount.leaveEarlierPhoto(); // a photo taken before
        // A trampoline IO scheduler runs any upload on the calling thread. Had one been started,
        // it would already be recorded when the assertion below runs.
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(s -> io.reactivex.schedulers.Schedulers.trampoline()); // an upload is sent at once
        // A cancelled camera result must not upload anything.
        profile.onActivityResult(com.teltero.api.utils.OpenSystemIntent.REQUEST_CAMERA, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(com.teltero.stubserver.CreateRoutes.uploads().isEmpty());
    }

    @Test
    public void aNotificationOpensFromTheListAndIsRead() throws Exception {
        signIn(EMAIL, 1);
        long id = UserRoutes.notify(EMAIL, "Welcome", "Your first chat is waiting");
        UserNotificationActivity notifications = openByRoute("/user_notification/teltero/activity/", UserNotificationActivity.class);
        RecyclerView list = notifications.findViewById(R.id.user_notification_recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // An exact 480 x 800 measure and layout make the list bind its first view holder, so its
        // item can be clicked.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        click(list.findViewHolderForAdapterPosition(0).itemView);

        Intent[] next = new Intent[1];
        // The detail screen is started from the notification activity itself, so its shadow holds
        // the Intent. Opening it marks the notification read on the server.
        waitUntil(() -> (next[0] = shadowOf(notifications).getNextStartedActivity()) != null);
        assertTrue(UserRoutes.isRead(EMAIL, id));
        UserNotificationDetailActivity detail = Robolectric.buildActivity(UserNotificationDetailActivity.class, next[0]).setup().get();
        assertEquals("Welcome", ((TextView) detail.findViewById(R.id.notification_detail_title_tv)).getText().toString());
        assertEquals("Your first chat is waiting", ((TextView) detail.findViewById(R.id.notification_detail_content_tv)).getText().toString());
    }

    @Test
    public void anInvitersCodeIsAddedAndItsRewardClaimed() throws Exception {
        // A second account whose invite code is entered later.
        ViewsStubServer.addAccount("dan@example.com");
        signIn(EMAIL, 1);
        UserInviteActivity invite = openByRoute("/user_invite/teltero/activity/", UserInviteActivity.class);
        TextView ownCode = invite.findViewById(R.id.user_invite_code_tv);
        // The page must show the user's own invite code as the server holds it.
        waitUntil(() -> UserRoutes.inviteCodeOf(EMAIL).contentEquals(ownCode.getText()));
        android.widget.EditText input = invite.findViewById(R.id.user_invite_code_input_et);

        // An unknown code shows a dialog and leaves the account with no inviter.
        input.setText("NOPE");
        click(invite.findViewById(R.id.user_invite_code_add_tv));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, UserRoutes.inviterOf(EMAIL));

        // The dialog is dismissed so the waits below do not see it as the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();
        input.setText(UserRoutes.inviteCodeOf("dan@example.com"));
        click(invite.findViewById(R.id.user_invite_code_add_tv));
        TextView inviter = invite.findViewById(R.id.user_invite_code_input_add_name_tv);
        waitUntil(() -> "dan".contentEquals(inviter.getText()));
        assertEquals("dan@example.com", UserRoutes.inviterOf(EMAIL));
        // Once an inviter is set, the code input is hidden and the inviter's name is shown
        // instead.
        assertEquals(android.view.View.GONE, invite.findViewById(R.id.user_invite_code_input_ll).getVisibility());

        click(invite.findViewById(R.id.user_invite_code_input_add_receive_rl));
        TextView status = invite.findViewById(R.id.user_invite_code_input_add_receive_status_tv);
        // Claiming the reward changes the status to text starting with "+50".
        waitUntil(() -> status.getText().toString().startsWith("+50"));
    }

    @Test
    public void logoffGoesOnFromItsWarningOnlyOnceTheConditionsPass() throws Exception {
        signIn(EMAIL, 1);
        UserLogoffWarningActivity warning = openByRoute("/user_logoff_warning/teltero/activity/", UserLogoffWarningActivity.class);
        click(warning.findViewById(R.id.user_logoff_warning_next_tv));
        // The next screen is started from the application context, so its Intent is read from the
        // application's shadow.
        Intent next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(UserLogoffConditionActivity.class.getName(), next.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<UserLogoffConditionActivity> controller = Robolectric.buildActivity(UserLogoffConditionActivity.class, next).setup();
        UserLogoffConditionActivity conditions = controller.get();
        TextView order = conditions.findViewById(R.id.user_logoff_condition_order_tv);
        // While the account still has a membership, the order condition shows the fail text and
        // the next button stays disabled.
        waitUntil(() -> conditions.getString(R.string.userLogoff_condition_fail_tv).contentEquals(order.getText()));
        assertFalse(conditions.findViewById(R.id.user_logoff_condition_next_tv).isEnabled()); // a membership is still running
        // Tapping the failed condition explains why in a toast.
        click(conditions.findViewById(R.id.user_logoff_condition_order_layout));
        assertEquals("a membership is still running", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        UserRoutes.setVipLevel(EMAIL, 0);
        // Pausing and resuming makes the screen check the conditions again. With the VIP level set
        // to 0 they now pass.
        controller.pause().resume();
        waitUntil(() -> conditions.findViewById(R.id.user_logoff_condition_next_tv).isEnabled());
        click(conditions.findViewById(R.id.user_logoff_condition_next_tv));
        next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(UserLogoffVerifyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pointsShowTheBalanceAndTheFlowsInAndOut() throws Exception {
        signIn(EMAIL, 1);
        // 50 points in and 20 out. The balance is 50 - 20 = 30, and the total counts only the 50
        // that came in.
        UserRoutes.addCredit(EMAIL, true, 50, "Invite reward");
        UserRoutes.addCredit(EMAIL, false, 20, "Chat");
        UserIntegralActivity points = openByRoute("/user_integral/teltero/activity/", UserIntegralActivity.class);
        TextView balance = points.findViewById(R.id.integral_plan_balance_tv);
        waitUntil(() -> "30".contentEquals(balance.getText()));
        assertEquals("50", ((TextView) points.findViewById(R.id.integral_plan_total_tv)).getText().toString());

        click(points.findViewById(R.id.integral_plan_history_tv));
        waitUntil(() -> points.findViewById(R.id.user_integral_history_list) != null
                && ((RecyclerView) points.findViewById(R.id.user_integral_history_list)).getAdapter().getItemCount() == 2); // the reward and the footer
        // The output tab lists the one 20-point spend.
        click(points.findViewById(R.id.integral_plan_output_tv));
        waitUntil(() -> points.findViewById(R.id.user_integral_output_list) != null
                && ((RecyclerView) points.findViewById(R.id.user_integral_output_list)).getAdapter().getItemCount() == 1);
    }

    @Test
    public void anAgreementOpensInTheBrowser() {
        // No sign-in is needed to open the agreements.
        UserAgreementsActivity agreements = openByRoute("/user_agreements/teltero/activity/", UserAgreementsActivity.class);
        click(agreements.findViewById(R.id.user_main_protocol_layout));
        Intent browser = shadowOf(agreements).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The policy URL is set for the app's language when the screen starts, so it is only
        // checked after opening.
        assertNotNull(com.teltero.constans.WebUrl.TELTERO_POLICY_URL); // set for the app's language when the screen starts
        // The agreement opens as an ACTION_VIEW Intent for that URL.
        assertEquals(com.teltero.constans.WebUrl.TELTERO_POLICY_URL, browser.getDataString());
    }

    @Test
    public void theUsersOwnCharactersAreListedOnTheMinePage() throws Exception {
        signIn(EMAIL, 1);
        // Gives the account one character, which is the only item the mine list may show.
        DynamicRoutes.ownCharacter(EMAIL, "Nova");
        UserMainVirtualActivity mine = openByRoute("/user_main_virtual_page/teltero/activity/", UserMainVirtualActivity.class);
        RecyclerView list = mine.findViewById(R.id.user_main_mine_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && "Nova".equals(((UserMainMineListAdp) list.getAdapter()).getData().get(0).getName()));
    }

    @Test
    public void theMinePageShowsItsPlaceholderWhenTheUserHasNoCharacters() throws Exception {
        signIn(EMAIL, 1);
        UserMainVirtualActivity mine = openByRoute("/user_main_virtual_page/teltero/activity/", UserMainVirtualActivity.class);
        android.view.View none = mine.findViewById(R.id.user_main_mine_null_layout);
        // With no characters, the mine page shows its placeholder layout.
        waitUntil(() -> none.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void aCollectedPostIsListedUnderTheCollections() throws Exception {
        signIn(EMAIL, 1);
        long nova = DynamicRoutes.ownCharacter(EMAIL, "Nova");
        // Publishes two posts by the user's character and keeps the id of the first.
        String collected = ViewsTestAccount.post("/siya/community/publish", "{\"virtualCharacterId\":\"" + nova + "\",\"content\":\"sunrise\"}")
                .getAsJsonObject("data").get("postId").getAsString();
        ViewsTestAccount.post("/siya/community/publish", "{\"virtualCharacterId\":\"" + nova + "\",\"content\":\"rain\"}");
        // The 10 dots let the purchase below go through. Only the bought post becomes a
        // collection.
        SubscriptionRoutes.credit(EMAIL, 10); // the dots a card costs
        ViewsTestAccount.post("/siya/payment/order/moment", "{\"postId\":\"" + collected + "\"}");

        ViewsChatTest.RouteHost.path = "/user_main_collect/teltero/fragment/";
        ViewsChatTest.RouteHost host = Robolectric.buildActivity(ViewsChatTest.RouteHost.class).setup().get();
        RecyclerView list = host.findViewById(R.id.user_main_collect_list);
        // Only "sunrise", the bought post, is listed. "rain" is not.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && "sunrise".equals(((UserMainCollectListAdp) list.getAdapter()).getData().get(0).getName()));

        FastClickUtil.reset();
        // Opens the first collected card through the click handler's shared instance. The detail
        // page then loads the card from the server.
        UserMainCollectFrgClickRestriction.getInstance().onItemClick(0); // the card opens in detail, loaded from the server
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(UserCollectDetailsActivity.class.getName(), intent.getComponent().getClassName());
        UserCollectDetailsActivity details = Robolectric.buildActivity(UserCollectDetailsActivity.class, intent).setup().get();
        TextView role = details.findViewById(R.id.user_collect_details_relation);
        // The detail shows the card's character and title once the server answers.
        waitUntil(() -> "Nova".contentEquals(role.getText()));
        assertEquals("sunrise", ((TextView) details.findViewById(R.id.user_collect_details_title)).getText().toString());
    }

    @Test
    public void aFollowedCharacterIsListedUnderAttention() throws Exception {
        signIn(EMAIL, 1);
        long leo = ChatRoutes.addCharacter("Leo");
        ChatRoutes.addCharacter("Mia");
        // Only Leo is followed, so Mia must not appear in the attention list.
        ViewsTestAccount.post("/siya/virtualcharacter/follow", "{\"virtualCharacterId\":\"" + leo + "\"}");

        ViewsChatTest.RouteHost.path = "/user_main_attention/teltero/fragment/";
        ViewsChatTest.RouteHost host = Robolectric.buildActivity(ViewsChatTest.RouteHost.class).setup().get();
        RecyclerView list = host.findViewById(R.id.user_main_attention_list);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && "Leo".equals(((UserMainAttentionListAdp) list.getAdapter()).getData().get(0).getName()));
    }

    @Test
    public void theLoginPasswordIsRefusedWithAWrongCodeAndSetWithTheSentOne() throws Exception {
        signIn(EMAIL, 1);
        UserMainActivity settings = openByRoute("/user_main/teltero/activity/", UserMainActivity.class);
        // The safety entry in the settings opens the password screen.
        click(settings.findViewById(R.id.user_main_safety_layout));
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(UserSetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        UserSetPasswordActivity page = Robolectric.buildActivity(UserSetPasswordActivity.class, intent).setup().get();
        android.widget.EditText password = page.findViewById(R.id.user_pwd_phone_ed);
        android.widget.EditText code = page.findViewById(R.id.user_pwd_code_ed);
        android.view.View reset = page.findViewById(R.id.user_pwd_reset_bt);

        click(page.findViewById(R.id.user_pwd_code_tv));
        waitUntil(() -> ViewsStubServer.sentCode(EMAIL) != null);
        String sent = ViewsStubServer.sentCode(EMAIL);
        password.setText("secret42");
        // A code that always differs from the one sent, picked as in the logoff test.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        click(reset);
        // A wrong code shows the error text and leaves no password on the server.
        waitUntil(() -> page.findViewById(R.id.user_code_error_tv).getVisibility() == android.view.View.VISIBLE);
        assertEquals(null, UserRoutes.profileField(EMAIL, "password"));

        code.setText(sent);
        click(reset);
        // With the sent code the password is saved and the screen closes itself.
        waitUntil(page::isFinishing);
        assertEquals("secret42", UserRoutes.profileField(EMAIL, "password"));
    }
}
