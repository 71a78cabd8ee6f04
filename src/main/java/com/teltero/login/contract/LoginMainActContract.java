/*
 * Declares the two sides of the sign-in form. The View reads the login type, e-mail and password
 * text, switches between the two modes, shows field and general errors, starts the countdown and
 * toggles password visibility. The Presenter selects a mode, tracks the agreement box, logs in,
 * requests a verification code and reacts to input changes. Injection runs the base step, then
 * passes getActivityComponent() to inject.
 */
package com.teltero.login.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.login.base.contract.BaseLoginActContract$View;

/**
 * Sign-in form: e-mail with a verification code (type 0) or account with password (type 1).
 */
public class LoginMainActContract {

    public abstract static class View extends BaseLoginActContract$View {
        public abstract int getLoginType();

        public abstract String getEmail();

        public abstract String getPasswordText();

        public abstract void showError(String message);

        /**
         * Does nothing by default, so messages sent here are dropped unless a subclass overrides
         * it.
         */
        public void showToast(String message) {
        }

        public abstract void togglePasswordShown();

        public abstract void startCountdown();

        public abstract void switchToEmailMode();

        public abstract void switchToPasswordMode();

        public abstract void setPasswordVisible(boolean visible);

        /**
         * Defaults to false, so a subclass that does not override this always reports the keyboard
         * as hidden.
         */
        public boolean isKeyboardShown() {
            return false;
        }

        public void onAgreementChanged(boolean isChecked) {
        }

        public abstract void clearErrorsAndUpdateButton();

        public abstract void showAccountError(String message);

        public abstract void showPasswordError(String message);

        public abstract boolean isPasswordLogin();

        /**
         * Does nothing by default, so a subclass that overrides neither this nor isKeyboardShown
         * never hides the keyboard.
         */
        public void hideKeyboard() {
        }


        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        String getCodeToken();

        boolean needsPreClickAction();

        void runPreClickAction();

        void selectEmailLogin();

        void selectPasswordLogin();

        void setAgreementChecked(boolean checked);

        void login();

        void requestVerificationCode();

        void togglePasswordVisibility();

        void onInputChanged();
    }
}
