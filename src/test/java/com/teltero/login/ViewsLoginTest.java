package com.teltero.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.SPHelper;
import com.teltero.home.view.activity.HomeMainActivity;
import com.teltero.login.view.activity.LoginMainActivity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * Sign-in with an e-mail code through the sign-in form, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsLoginTest {
    private static final String EMAIL = "ann@example.com";

    @Before
    public void startServer() {
        ViewsStubServer.start();
        ViewsStubServer.reset();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static LoginMainActivity emailForm() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LoginMainActivity.class)
                .putExtra("INTENT_LOGIN_INTENT_TYPE", 0);
        return Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
    }

    @Test
    public void signsInWithTheCodeSentByMail() throws Exception {
        ViewsStubServer.addAccount(EMAIL);
        LoginMainActivity form = emailForm();
        EditText email = form.findViewById(R.id.login_main_num_ed);
        EditText code = form.findViewById(R.id.login_main_code_ed);
        email.setText(EMAIL);
        form.findViewById(R.id.login_main_code_tv).performClick();
        waitUntil(() -> form.getPresenter().getCodeToken() != null);

        String sent = ViewsStubServer.sentCode(EMAIL);
        assertNotNull(sent);
        code.setText(sent);
        assertTrue(form.findViewById(R.id.login_main_login_bt).isEnabled());
        Thread.sleep(450); // the form ignores a second click within 400 ms
        form.findViewById(R.id.login_main_login_bt).performClick();
        waitUntil(SPHelper::isLogin);

        assertTrue(SPHelper.getAccessToken().startsWith("jwt-"));
        Intent next = shadowOf(form).getNextStartedActivity();
        assertNotNull("a returning user is sent home", next);
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void badInputIsRefused() throws Exception {
        LoginMainActivity form = emailForm();
        TextView emailError = form.findViewById(R.id.login_phone_error_tv);
        TextView codeError = form.findViewById(R.id.login_main_error_tv);

        // no e-mail: refused before any request
        form.getPresenter().requestVerificationCode();
        assertEquals(form.getString(R.string.login_error_email_tv), emailError.getText().toString());
        assertNull(ViewsStubServer.sentCode(EMAIL));

        ((EditText) form.findViewById(R.id.login_main_num_ed)).setText(EMAIL);
        form.getPresenter().requestVerificationCode();
        waitUntil(() -> form.getPresenter().getCodeToken() != null);

        // a code that is not six digits: refused by the form
        ((EditText) form.findViewById(R.id.login_main_code_ed)).setText("12");
        form.getPresenter().login();
        assertEquals(form.getString(R.string.login_error_code_tv), codeError.getText().toString());

        // a wrong six-digit code: refused by the server, its message shown
        String wrong = ViewsStubServer.sentCode(EMAIL).equals("000000") ? "111111" : "000000";
        ((EditText) form.findViewById(R.id.login_main_code_ed)).setText(wrong);
        form.getPresenter().login();
        waitUntil(() -> codeError.getText().toString().contains("wrong verification code"));
        assertFalse(SPHelper.isLogin());
    }
}
