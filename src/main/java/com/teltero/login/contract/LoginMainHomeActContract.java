/*
 * Declares the two sides of the sign-in start screen. The View reports and sets the agreement box
 * state and supplies its presenter, and onCheckChanged does nothing unless overridden. The
 * Presenter takes Google sign-in as an id token string, and Facebook sign-in as the SDK's
 * AccessToken together with its LoginResult.
 */
package com.teltero.login.contract;

import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.login.base.contract.BaseLoginActContract$View;

/**
 * Sign-in start screen: the choice of e-mail, password or third-party sign-in, behind the
 * agreement check.
 */
public class LoginMainHomeActContract {

    public abstract static class View extends BaseLoginActContract$View {
        public abstract boolean isAgreementChecked();

        public abstract void setCheckedState(boolean isChecked);

        public void onCheckChanged(boolean isChecked) {

        }


        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void emailLogin();

        void passwordLogin();

        void setAgreementChecked(boolean checked);

        void loginWithGoogle(String idToken);

        void loginWithFacebook(AccessToken accessToken, LoginResult loginResult);
    }
}
