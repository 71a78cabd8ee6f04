/*
 * Starts sign-in from the home screen. The e-mail-code and password buttons open the shared
 * sign-in form with a type that selects its mode. Google and Facebook hand their token to
 * LoginMainActPresenter's shared sign-in call and its success handling. Each path first passes
 * agreed(), which shows an error toast and stops when the agreement box is unchecked.
 */
package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.login.LoginInfoEntity;
import com.teltero.login.R;
import com.teltero.login.contract.LoginMainHomeActContract;

import javax.inject.Inject;

import presenters.LoginMainActPresenter;
import toast.ToastUtils;

/**
 * Presenter of the sign-in start screen: opens the e-mail or password form, or signs in with a
 * Google or Facebook token; every way needs the agreement checked.
 */
public class LoginMainHomePresenter implements LoginMainHomeActContract.Presenter {
    public static final String ROUTE_LOGIN_FORM = "/login_main_home/teltero/activity/";
    public static final String INTENT_LOGIN_INTENT_TYPE = "INTENT_LOGIN_INTENT_TYPE";

    private final LoginMainHomeActContract.View view;
    private final DataManager dataManager;

    @Inject
    public LoginMainHomePresenter(LoginMainHomeActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /**
     * Returns false after the toast, so callers return without routing or sending a request; the
     * box is read again on every call.
     */
    private boolean agreed() {
        if (!view.isAgreementChecked()) {
            ToastUtils.show(view.getString(R.string.login_error_agreement_tv));
            return false;
        }
        return true;
    }

    @Override
    public void emailLogin() {
        if (agreed()) {
            ARouter.getInstance().build(ROUTE_LOGIN_FORM).withInt(INTENT_LOGIN_INTENT_TYPE, LoginMainActPresenter.TYPE_EMAIL_CODE).navigation(view);
        }
    }

    @Override
    public void passwordLogin() {
        if (agreed()) {
            ARouter.getInstance().build(ROUTE_LOGIN_FORM).withInt(INTENT_LOGIN_INTENT_TYPE, LoginMainActPresenter.TYPE_PASSWORD).navigation(view);
        }
    }

    @Override
    public void setAgreementChecked(boolean checked) {
        // Sets the box's state, then runs the view's change handler with the same value.
        view.setCheckedState(checked);
        view.onCheckChanged(checked);
    }

    @Override
    public void loginWithGoogle(String idToken) {
        thirdPartySignIn("google", idToken);
    }

    @Override
    public void loginWithFacebook(AccessToken accessToken, LoginResult loginResult) {
        thirdPartySignIn("facebook", accessToken.getToken());
    }

    /**
     * Only the provider name and its token are sent. The observer tag follows the name, for
     * example "login_google" for Google, and the login info returned goes to onSignedIn.
     */
    private void thirdPartySignIn(String loginType, String token) {
        if (!agreed()) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("loginType", loginType);
        params.addBodyParameter("token", token);
        LoginMainActPresenter.signIn(view, params, new HttpRxObserver<HttpResponseBean<LoginInfoEntity>>("login_" + loginType, view) {
            @Override
            protected void onSuccess(HttpResponseBean<LoginInfoEntity> response) {
                LoginMainActPresenter.onSignedIn(view, response.getData());
            }
        });
    }
}
