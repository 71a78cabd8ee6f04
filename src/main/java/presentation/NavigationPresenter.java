/*
 * Runs a one-second countdown on a main-thread Handler, decrementing a counter the view shows, and
 * routes once the counter reaches zero or the user taps. The target comes from the stored sign-in
 * flag. start() must run before any tick is queued, and stop() only cancels pending ticks. The
 * finished flag lets exactly one navigation happen, whichever of the last tick and a tap comes
 * first.
 */
package presentation;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.utils.SPHelper;
import com.teltero.navigation.contract.NavigationActContract$View;

import javax.inject.Inject;

/**
 * Presenter of the launch screen: counts down, then opens home when signed in, else sign-in.
 * A tap on the countdown skips the rest of it.
 */
public class NavigationPresenter {
    /** Seconds shown on the launch screen. */
    public static final long COUNTDOWN_SECONDS = 3;
    public static final String ROUTE_HOME = "/home_main/teltero/activity/";
    public static final String ROUTE_LOGIN = "/login_main/teltero/activity/";

    private final NavigationActContract$View view;
    private final DataManager dataManager;
    /**
     * Bound to the main looper, so tick runs on the UI thread where the view can be updated.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long countdown;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Example: start shows 3, the first two ticks show 2 and then 1, and the third tick
            // reaches 0 and navigates about three seconds after start.
            countdown--;
            if (countdown <= 0) {
                next();
            } else {
                view.setCountdown(countdown);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Inject
    public NavigationPresenter(NavigationActContract$View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    public void start() {
        finished = false;
        countdown = COUNTDOWN_SECONDS;
        view.setCountdown(countdown);
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public void onNavigationClick() {
        next();
    }

    /**
     * The screen that follows the launch screen.
     */
    public String nextRoute() {
        return SPHelper.isLogin() ? ROUTE_HOME : ROUTE_LOGIN;
    }

    private void next() {
        // The queued tick is cancelled first so that a tap does not leave a later tick running.
        // The flag then turns any second call into a no-op.
        handler.removeCallbacks(tick);
        if (finished) {
            return;
        }
        finished = true;
        ARouter.getInstance().build(nextRoute()).navigation(view);
    }
}
