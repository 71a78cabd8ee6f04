package com.teltero.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.SPHelper;
import com.teltero.login.view.activity.LoginMainHomeActivity;
import com.teltero.navigation.view.activity.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import presentation.NavigationPresenter;

/**
 * The Views app starts from its own Application and launch screen and hands over to the next screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApiApplication.class)
public class ViewsAppStartTest {

    @Test
    public void launchScreenCountsDownThenOpensSignInWhenSignedOut() {
        ApiApplication app = ApplicationProvider.getApplicationContext();
        assertSame(app.getAppComponent().getDataManager(), app.getAppComponent().getDataManager());

        NavigationActivity launch = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        TextView countdown = launch.findViewById(com.landalix.ai.R.id.navigation_tv);
        assertEquals("3 S", countdown.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 S", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull("the launch screen hands over", next);
        assertEquals(LoginMainHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInUserIsSentHome() {
        NavigationActivity launch = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        assertEquals(NavigationPresenter.ROUTE_LOGIN, launch.getPresenter().nextRoute());
        SPHelper.changeLogin(launch, true);
        assertEquals(NavigationPresenter.ROUTE_HOME, launch.getPresenter().nextRoute());
    }
}
