package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.user.base.view.BaseUserActivity;

/**
 * Setting the login (or payment) password: a code sent to the account, the new password with it.
 */
public class UserSetPasswordActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /** The account the code goes to. */
        public abstract String getUserName();

        public abstract String getCode();

        /** The new login password. */
        public abstract String getPassword();

        /** The new payment password. */
        public abstract String getPayPassword();

        /** The code was refused. */
        public abstract void showCodeError();

        /** The password was refused. */
        public abstract void showErrorState();

        public abstract void setResetEnabled(boolean enable);

        /** A code was sent: the send button counts down. */
        public abstract void startCountDown();

        public abstract boolean isKeyboardVisible();

        public void hideKeyboard() {
        }

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void sendCode();

        /** The inputs changed: the button is enabled once a code and a password are in. */
        void onInputChanged();

        void resetPassword();

        /** A tap beside the inputs closes the keyboard. */
        void onLayoutClick();
    }
}
