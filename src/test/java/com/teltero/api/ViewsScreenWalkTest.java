/*
 * Drives the app from the launch screen to the home screen on a 360 x 740 dp configuration using
 * only ScreenCheck.tap, so any touch whose target is hidden, covered or 0 px fails. assertUsable
 * runs ScreenCheck.faults on each screen reached. next takes the intent the previous screen
 * started and builds that activity from it, and the sign-in uses an account added to
 * ViewsStubServer and the code it issues. The walk ends by tapping the three home tabs and
 * checking that ViewPager2 moves to each page in turn.
 */
package com.teltero.api;

import static com.teltero.chat.ViewsTestAccount.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.landalix.android.AppStartTestRunner;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.home.view.activity.HomeMainActivity;
import com.teltero.login.view.activity.LoginMainActivity;
import com.teltero.login.view.activity.LoginMainHomeActivity;
import com.teltero.navigation.view.activity.NavigationActivity;
import com.teltero.stubserver.ViewsStubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;

import presentation.NavigationPresenter;

/**
 * The walk from the start on a 360 x 740 dp phone, by touch only: launch, sign-in home, e-mail form, home and its
 * three tabs. Each screen reached must have no control or text that is 0 px, off the screen or out of a touch's reach.
 */
@RunWith(AppStartTestRunner.class)
@Config(application = ApiApplication.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsScreenWalkTest {
    /**
     * Added to ViewsStubServer at the start of the walk, so the e-mail sign-in can succeed.
     */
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

    private static void assertUsable(Activity screen, String name) {
        // Idling first lets pending layout and posted work finish, so views are measured at their
        // final size.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> faults = ScreenCheck.faults(screen.getWindow().getDecorView());
        assertTrue(name + ": " + faults, faults.isEmpty());
    }

    private static void tap(Activity screen, int id) {
        // FastClickUtil is reset before every tap, since the walk's taps come with little or no
        // clock time between them.
        FastClickUtil.reset();
        ScreenCheck.tap(screen, screen.findViewById(id));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        // Screens can start the next activity from asynchronous work, so the check is polled. The
        // assignment keeps the popped intent, because getNextStartedActivity would not return it a
        // second time.
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    @Test
    public void walksFromTheLaunchScreenToEachHomeTabByTouch() throws Exception {
        ViewsStubServer.addAccount(EMAIL);
        NavigationActivity launch = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        assertUsable(launch, "launch");
        tap(launch, com.landalix.ai.R.id.navigation_tv);
        // the countdown hands over when it runs out (a tap that skips it hands over at once)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(NavigationPresenter.COUNTDOWN_SECONDS + 1));

        LoginMainHomeActivity signInHome = next(launch, LoginMainHomeActivity.class);
        assertUsable(signInHome, "sign-in home");
        tap(signInHome, com.teltero.login.R.id.login_main_email_login_bt);

        LoginMainActivity form = next(signInHome, LoginMainActivity.class);
        assertUsable(form, "e-mail form");
        // Each field is tapped before its text is set, so it must be reachable by touch like the
        // buttons; setText itself bypasses the keyboard.
        tap(form, com.teltero.login.R.id.login_main_num_ed);
        ((EditText) form.findViewById(com.teltero.login.R.id.login_main_num_ed)).setText(EMAIL);
        tap(form, com.teltero.login.R.id.login_main_code_tv);
        // The code is only read once the presenter holds a code token, that is, once the code
        // request has been answered.
        waitUntil(() -> form.getPresenter().getCodeToken() != null);
        tap(form, com.teltero.login.R.id.login_main_code_ed);
        ((EditText) form.findViewById(com.teltero.login.R.id.login_main_code_ed)).setText(ViewsStubServer.sentCode(EMAIL));
        // Checked again after filling, since the new text can change the layout.
        assertUsable(form, "e-mail form, filled");
        tap(form, com.teltero.login.R.id.login_main_login_bt);

        HomeMainActivity home = next(form, HomeMainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The first-open layout is only sometimes shown; when it is up, it would cover the tabs.
        if (home.findViewById(com.teltero.home.R.id.home_main_first_open_layout).isShown()) {
            tap(home, com.teltero.home.R.id.home_main_first_open_close_tv); // the first-open note is put away by its OK
        }
        String[] tabs = {"discover", "msg", "moment"};
        // Tab order here matches the pager's page order, so tab i must bring up page i.
        int[] tabIds = {com.teltero.home.R.id.home_table_discover_layout, com.teltero.home.R.id.home_table_msg_layout,
                com.teltero.home.R.id.home_table_moment_layout};
        ViewPager2 pages = home.findViewById(com.teltero.home.R.id.home_container_viewpager);
        for (int i = 0; i < tabIds.length; i++) {
            tap(home, tabIds[i]);
            assertEquals("the " + tabs[i] + " tab's page", i, pages.getCurrentItem());
            assertUsable(home, "home, " + tabs[i] + " tab");
        }
    }
}
