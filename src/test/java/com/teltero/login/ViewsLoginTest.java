/*
 * Tests e-mail code sign-in against ViewsStubServer. They run under AppStartTestRunner so the
 * manifest's content providers start, as they do on a device. The main test goes from the sign-in
 * home through the form, reads the code the server recorded as sent, signs in, and follows the
 * started Intent to home. There it checks that each pager page matches its ARouter route and that
 * the message tab opens the chat page without sending the user back to sign in. The other tests
 * check the e-mail field's input type and the errors shown for a missing e-mail, a short code and
 * a wrong code.
 */
package com.teltero.login;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import com.landalix.android.AppStartTestRunner;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.SPHelper;
import com.teltero.chat.clicklisten.ChatMainHomeFrgClickRestriction;
import com.teltero.home.adapter.HomePagerAdapter;
import com.teltero.home.view.activity.HomeMainActivity;
import com.teltero.login.view.activity.LoginMainActivity;
import com.teltero.login.view.activity.LoginMainHomeActivity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * Sign-in with an e-mail code from the sign-in home's e-mail button through the sign-in form, against the stand-in backend.
 */
@RunWith(AppStartTestRunner.class) // the manifest's content providers start the SDKs (Facebook's), as on a device
@Config(application = ApiApplication.class)
public class ViewsLoginTest {
    /**
     * Shared address; the main test adds it as an account before signing in.
     */
    private static final String EMAIL = "ann@example.com";

    @Before
    public void startServer() {
        // Reset follows start so accounts and sent codes from earlier tests are cleared.
        ViewsStubServer.start();
        ViewsStubServer.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    private static LoginMainActivity emailForm() {
        // INTENT_LOGIN_INTENT_TYPE 0 is the same extra the guide test uses to open the e-mail form
        // directly.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoginMainActivity.class)
                .putExtra("INTENT_LOGIN_INTENT_TYPE", 0);
        return Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
    }

    @Test
    public void signsInFromTheSignInHomeWithTheCodeSentByMail() throws Exception {
        // The account exists before sign-in, so the user counts as returning and is sent home.
        ViewsStubServer.addAccount(EMAIL);
        LoginMainHomeActivity signInHome = Robolectric.buildActivity(LoginMainHomeActivity.class).setup().get();
        TextView agreement = signInHome.findViewById(R.id.login_main_private_tv);
        // The agreement text must hold exactly two clickable spans.
        assertEquals(2, ((android.text.Spanned) agreement.getText()).getSpans(0, agreement.length(), android.text.style.ClickableSpan.class).length);
        FastClickUtil.reset();
        // Reset before each click the test makes.
        signInHome.findViewById(R.id.login_main_email_login_bt).performClick();
        Intent formIntent = shadowOf(signInHome).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), formIntent.getComponent().getClassName());
        LoginMainActivity form = Robolectric.buildActivity(LoginMainActivity.class, formIntent).setup().get();
        EditText email = form.findViewById(R.id.login_main_num_ed);
        EditText code = form.findViewById(R.id.login_main_code_ed);
        email.setText(EMAIL);
        FastClickUtil.reset();
        form.findViewById(R.id.login_main_code_tv).performClick();
        // The token appears only after the server answers the code request.
        waitUntil(() -> form.getPresenter().getCodeToken() != null);

        String sent = ViewsStubServer.sentCode(EMAIL);
        assertNotNull(sent);
        code.setText(sent);
        // Login is enabled once both the e-mail and the code are filled in.
        assertTrue(form.findViewById(R.id.login_main_login_bt).isEnabled());
        FastClickUtil.reset();
        form.findViewById(R.id.login_main_login_bt).performClick();
        Intent[] next = new Intent[1];
        // Sign-in finishes asynchronously; polls until the form starts the next page.
        waitUntil(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);

        assertTrue(SPHelper.isLogin());
        // The stored access token must not be empty.
        assertFalse(SPHelper.getAccessToken().isEmpty());
        assertEquals("a returning user is sent home", HomeMainActivity.class.getName(), next[0].getComponent().getClassName());

        HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, next[0]).setup().get();
        ViewPager2 pages = home.findViewById(com.teltero.home.R.id.home_container_viewpager);
        HomePagerAdapter adapter = (HomePagerAdapter) pages.getAdapter();
        // Route order must match pager order: search at 0, chat home at 1, user at 2.
        String[] routes = {"/home_search_fragment/teltero/fragment/", "/chat_main_home/teltero/fragment/", "/user_main/teltero/fragment/"};
        assertEquals(routes.length, adapter.getItemCount());
        for (int i = 0; i < routes.length; i++) {
            Postcard route = ARouter.getInstance().build(routes[i]);
            // completion resolves the route table and fills in the Postcard's destination class,
            // which is compared with the class of the fragment the adapter creates at the same
            // index.
            LogisticsCenter.completion(route);
            assertSame(route.getDestination(), adapter.createFragment(i).getClass());
        }

        FastClickUtil.reset();
        home.findViewById(com.teltero.home.R.id.home_table_msg_layout).performClick();
        // Idling the main looper runs the work the tab click posted, so the page switch and
        // fragment resume happen before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The message tab moves the pager to index 1, the chat-home route.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(adapter.createFragment(1).isResumed());
        assertTrue("home keeps the user signed in", SPHelper.isLogin());
        assertFalse("the chat-home page does not send the user to sign in", ChatMainHomeFrgClickRestriction.getInstance().isLogin());
        // Nothing was started, so no sign-in page was opened.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void theEmailFieldTakesTypedText() {
        EditText email = emailForm().findViewById(R.id.login_main_num_ed);
        // The class bits must be plain text and the variation bits an e-mail address, checked
        // separately with the two masks.
        assertEquals(InputType.TYPE_CLASS_TEXT, email.getInputType() & InputType.TYPE_MASK_CLASS);
        assertEquals(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, email.getInputType() & InputType.TYPE_MASK_VARIATION);
    }

    @Test
    public void badInputIsRefused() throws Exception {
        LoginMainActivity form = emailForm();
        TextView emailError = form.findViewById(R.id.login_phone_error_tv);
        TextView codeError = form.findViewById(R.id.login_main_error_tv);

        // no e-mail: refused before any request
        form.getPresenter().requestVerificationCode();
        // With an empty e-mail field the e-mail error shows, and no code is recorded for the
        // address, so no request reached the server.
        assertEquals(form.getString(R.string.login_error_email_tv), emailError.getText().toString());
        assertNull(ViewsStubServer.sentCode(EMAIL));

        ((EditText) form.findViewById(R.id.login_main_num_ed)).setText(EMAIL);
        form.getPresenter().requestVerificationCode();
        // A real code is requested so the code checks below reach login.
        waitUntil(() -> form.getPresenter().getCodeToken() != null);

        // a code that is not six digits: refused by the form
        ((EditText) form.findViewById(R.id.login_main_code_ed)).setText("12");
        // "12" has only two digits, so the form refuses it locally with the code error.
        form.getPresenter().login();
        assertEquals(form.getString(R.string.login_error_code_tv), codeError.getText().toString());

        // a wrong six-digit code: refused by the server, its message shown
        String wrong = ViewsStubServer.sentCode(EMAIL).equals("000000") ? "111111" : "000000";
        ((EditText) form.findViewById(R.id.login_main_code_ed)).setText(wrong);
        // To be sure the code is wrong, "111111" is used if the sent code is "000000", and
        // "000000" otherwise; the server refuses it and its message appears in the code error
        // view.
        form.getPresenter().login();
        waitUntil(() -> codeError.getText().toString().contains("wrong verification code"));
        // The failed attempt leaves the user signed out.
        assertFalse(SPHelper.isLogin());
    }
}
