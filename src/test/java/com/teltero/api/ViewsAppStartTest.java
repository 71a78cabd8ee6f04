/*
 * Starts the app's launch screen, NavigationActivity, under AppStartTestRunner with ApiApplication
 * and native graphics, with ViewsStubServer started before and stopped after each test. The tests
 * check that the countdown text steps down once per idled second and then starts
 * LoginMainHomeActivity, that a tap on the countdown starts it before the countdown ends, and that
 * a stored signed-in flag sends a tap to HomeMainActivity instead. screenshot draws a window into
 * a PNG so the launch and sign-in screens can be looked at after a run.
 */
package com.teltero.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.landalix.android.AppStartTestRunner;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.SPHelper;
import com.teltero.home.view.activity.HomeMainActivity;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;


/**
 * The Views app starts from its own Application and launch screen and hands over to the next screen.
 */
@RunWith(AppStartTestRunner.class)
@Config(application = ApiApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsAppStartTest {

    @Before
    public void startServer() {
        ViewsStubServer.start();
    }

    @After
    public void stopServer() {
        ViewsStubServer.stop();
    }

    /** Draws an activity's window into target/NAME.png. */
    static void screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a window that has not been laid out
        // still yields a 1x1 image rather than an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/" + name + ".png");
        // Creates target/ on the first run; the result is ignored when it already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Also the start command of the Views app (README): saves the launch and the sign-in screen. */
    @Test
    public void launchScreenCountsDownThenOpensSignInWhenSignedOut() throws IOException {
        ApiApplication app = ApplicationProvider.getApplicationContext();
        // Two calls return the very same DataManager, so the component holds one shared instance.
        assertSame(app.getAppComponent().getDataManager(), app.getAppComponent().getDataManager());

        NavigationActivity launch = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        TextView countdown = launch.findViewById(com.landalix.ai.R.id.navigation_tv);
        // The text reads 3 S right after setup, before any looper time has passed.
        assertEquals("3 S", countdown.getText().toString());
        screenshot(launch, "views-launch");

        // idleFor moves the main looper's clock on by one second and runs whatever falls due, so
        // each tick can be seen. After the third second only the hand-over is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 S", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1 S", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // getNextStartedActivity removes the intent it returns, so a second call would not see
        // this one again.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull("the launch screen hands over", next);
        assertEquals(LoginMainHomeActivity.class.getName(), next.getComponent().getClassName());
        // The sign-in screen is built from the started intent itself, so any extras it carries
        // reach it.
        LoginMainHomeActivity signIn = Robolectric.buildActivity(LoginMainHomeActivity.class, next).setup().get();
        screenshot(signIn, "views-sign-in");
    }

    @Test
    public void aTapOnTheCountdownSkipsToSignIn() {
        NavigationActivity launch = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // FastClickUtil's static state is reset right before the click, so earlier clicks in the
        // same run cannot affect whether this one is taken.
        com.teltero.api.utils.FastClickUtil.reset();
        launch.findViewById(com.landalix.ai.R.id.navigation_tv).performClick();

        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull("the tap hands over before the countdown ends", next);
        assertEquals(LoginMainHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInUserIsSentHomeAtOnceOnATap() {
        // The signed-in flag goes into shared preferences before the activity is built, so the
        // screen starts with it already set.
        SPHelper.changeLogin(ApplicationProvider.getApplicationContext(), true);
        NavigationActivity launch = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // Calls the presenter's click handler directly instead of clicking a view.
        launch.getPresenter().onNavigationClick();

        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
