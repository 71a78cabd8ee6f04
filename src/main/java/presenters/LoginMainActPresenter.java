/*
 * Drives the sign-in form in two modes chosen by view.getLoginType(). requestVerificationCode
 * validates the e-mail, asks the server for a code and keeps the returned codeToken, which login
 * later sends with the six-digit code. So in code mode a code request has to succeed first, or the
 * token goes out as null. login checks the agreement, the e-mail and the secret in that order,
 * then posts through the static signIn. On success it hands over to the static onSignedIn, which
 * other screens can reuse with their own activity: it marks the login, fetches and saves the
 * profile, then routes.
 */
package presenters;

import android.text.TextUtils;
import android.util.Patterns;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.base.view.activity.BaseIQBActivity;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.BaseVerifyCodeEntity;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.login.LoginInfoEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.login.R;
import com.teltero.login.contract.LoginMainActContract;

import javax.inject.Inject;

/**
 * Presenter of the sign-in form. Type 0: e-mail and a six-digit code requested first; type 1:
 * account and password. A signed-in new user goes to the guide, everyone else home.
 */
public class LoginMainActPresenter implements LoginMainActContract.Presenter {
    public static final int TYPE_EMAIL_CODE = 0;
    public static final int TYPE_PASSWORD = 1;
    public static final String ROUTE_HOME = "/home_main/teltero/activity/";
    public static final String ROUTE_GUIDE = "/login_guide_home/teltero/activity/";

    private final LoginMainActContract.View view;
    private final BaseModel model;
    /**
     * Null until a code request succeeds; a successful answer with no data resets it to null.
     */
    private String codeToken;
    /**
     * Starts true, so the agreement counts as accepted until the view reports it unchecked.
     */
    private boolean agreementChecked = true;

    @Inject
    public LoginMainActPresenter(LoginMainActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public String getCodeToken() {
        return codeToken;
    }

    /** While the keyboard is up, a click first closes it. */
    @Override
    public boolean needsPreClickAction() {
        return view.isKeyboardShown();
    }

    @Override
    public void runPreClickAction() {
        view.hideKeyboard();
    }

    @Override
    public void selectEmailLogin() {
        view.switchToEmailMode();
    }

    @Override
    public void selectPasswordLogin() {
        view.switchToPasswordMode();
    }

    @Override
    public void setAgreementChecked(boolean checked) {
        agreementChecked = checked;
        view.onAgreementChanged(checked);
    }

    @Override
    public void togglePasswordVisibility() {
        view.togglePasswordShown();
    }

    @Override
    public void onInputChanged() {
        view.clearErrorsAndUpdateButton();
    }

    static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    @Override
    public void requestVerificationCode() {
        String email = view.getEmail().trim();
        if (!isEmail(email)) {
            view.showError(view.getString(R.string.login_error_email_tv));
            return;
        }
        model.getCode(email, view, new HttpRxObserver<HttpResponseBean<BaseVerifyCodeEntity>>("login_send_code", view) {
            @Override
            protected void onSuccess(HttpResponseBean<BaseVerifyCodeEntity> response) {
                codeToken = response.getData() == null ? null : response.getData().getCodeToken();
                // The token is also handed to the model, which keeps a copy beyond this
                // presenter's field.
                model.saveCodeToken(codeToken);
                // starts the resend countdown on the code button
                view.startCountdown();
                // Clears any earlier field errors and recomputes the login button state once the
                // countdown starts.
                view.clearErrorsAndUpdateButton();
            }

            @Override
            protected void onFail(String errorCode, Exception e) {
                view.showToast(e.getMessage());
            }
        });
    }

    @Override
    public void login() {
        // The e-mail field is the account in both modes, so password sign-in also requires an
        // e-mail-shaped account.
        String account = view.getEmail().trim();
        String secret = view.getPasswordText().trim();
        // The agreement is checked before any field, so an unchecked box shows only the toast.
        if (!agreementChecked) {
            view.showToast(view.getString(R.string.login_error_agreement_tv));
            return;
        }
        if (!isEmail(account)) {
            view.showError(view.getString(R.string.login_error_email_tv));
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("username", account);
        if (view.getLoginType() == TYPE_EMAIL_CODE) {
            // String.matches needs the whole string to match, so "123456" passes while "12345" and
            // "1234567" fail.
            if (!secret.matches("\\d{6}")) {
                view.showPasswordError(view.getString(R.string.login_error_code_tv));
                return;
            }
            params.addBodyParameter("loginType", "email");
            params.addBodyParameter("verifyCode", secret);
            // Sends whatever token the last successful code request stored, or null if none has.
            params.addBodyParameter("codeToken", codeToken);
        } else {
            // Only emptiness after trimming is checked, and the trimmed password is the one sent.
            if (TextUtils.isEmpty(secret)) {
                view.showPasswordError(view.getString(R.string.login_hint_input_password_tv));
                return;
            }
            params.addBodyParameter("loginType", "password");
            params.addBodyParameter("password", secret);
        }
        signIn(view, params, new HttpRxObserver<HttpResponseBean<LoginInfoEntity>>("login_sign_in", view) {
            @Override
            protected void onSuccess(HttpResponseBean<LoginInfoEntity> response) {
                onSignedIn(view, response.getData());
            }

            @Override
            protected void onFail(String errorCode, Exception e) {
                // The server's error message goes under the password field rather than into a
                // toast.
                view.showPasswordError(e.getMessage());
            }
        });
    }

    /** Sends a sign-in request; the token in the answer is stored by the response handling. */
    public static void signIn(BaseIQBActivity screen, RequestParameter params, HttpRxObserver<HttpResponseBean<LoginInfoEntity>> observer) {
        // The request is tied to the given screen through HttpRxObservable, and the caller's
        // observer decides what success and failure do.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).signIn(params.getBodyParams()), screen).subscribe(observer);
    }

    /**
     * Marks the user signed in, stores the user's data (home counts the user signed in only while
     * it is stored) and opens the guide (new user) or home, closing the sign-in screens.
     */
    public static void onSignedIn(BaseIQBActivity screen, LoginInfoEntity info) {
        // The login flag is set before the profile request, so it stays set even if that request
        // fails and no navigation happens.
        SPHelper.changeLogin(screen, true);
        // Only the string "1" marks a new user; null info or any other value routes home.
        boolean newUser = info != null && "1".equals(info.getIsNewUser());
        // The method is static, so it builds its own model from the screen's activity component
        // instead of using an instance's.
        BaseModel model = new BaseModel(screen.getActivityComponent().dataManager());
        model.loadUserInfo("", screen, new HttpRxObserver<HttpResponseBean<UserInfoEntity>>("login_user_info", null) {
            @Override
            protected void onSuccess(HttpResponseBean<UserInfoEntity> response) {
                model.saveUserData(GsonTools.getInstance().toJson(response.getData()));
                // The guide or home route is started first, and only then does ActivityHelper
                // finish its activities.
                ARouter.getInstance().build(newUser ? ROUTE_GUIDE : ROUTE_HOME).navigation(screen);
                ActivityHelper.getInstance().finishAllActivity();
            }
        });
    }
}
