package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.user.base.view.BaseUserActivity;

/**
 * Last step of logging off: a code is sent to the account and must be typed in.
 */
public class UserLogoffVerifyActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        /** The code typed in. */
        public abstract String getVerifyCode();

        /** Enables the next button while a code is typed in. */
        public abstract void updateNextEnabled();

        /** A code was sent: the button to send one counts down. */
        public abstract void startCountdown();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestVerifyCode();

        void onInputChanged();

        /** Logs the account off with the code typed in. */
        void verifyNext();
    }
}
