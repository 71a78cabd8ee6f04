/*
 * Sends the user name, the typed code and the new password that the view holds, and the view gives
 * every input. sendCode asks the model for a code and starts the countdown only once the server
 * answers. onInputChanged keeps the reset action off until both fields have text. resetPassword
 * posts all three values and closes the screen on success, while a failure goes to either the code
 * field or the general error state.
 */
package presenter;

import android.text.TextUtils;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.been.base.BaseVerifyCodeEntity;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.user.contract.UserSetPasswordActContract;

import javax.inject.Inject;

/**
 * Presenter of the password setting: sends a code to the account, and sets the new login password at the server
 * with the code typed in; a refused code or password shows on its field.
 */
public class UserSetPasswordPresenter implements UserSetPasswordActContract.Presenter {
    /** The server's answer to a wrong or spent code. */
    private static final String WRONG_CODE = "PWD001";

    private final UserSetPasswordActContract.View view;
    private final BaseModel model;

    @Inject
    public UserSetPasswordPresenter(UserSetPasswordActContract.View view, DataManager dataManager) {
        this.view = view;
        // A model of its own is built on the injected DataManager and is used only to request the
        // code.
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void sendCode() {
        // The user name is read from the view at the moment of the tap, so it always matches what
        // is on screen.
        model.getCode(view.getUserName(), view, new HttpRxObserver<HttpResponseBean<BaseVerifyCodeEntity>>("user_set_password_code", view) {
            @Override
            protected void onSuccess(HttpResponseBean<BaseVerifyCodeEntity> response) {
                view.startCountDown();
            }
        });
    }

    @Override
    public void onInputChanged() {
        // TextUtils.isEmpty treats null like "", so code "1234" with an empty password leaves the
        // button off.
        view.setResetEnabled(!TextUtils.isEmpty(view.getCode()) && !TextUtils.isEmpty(view.getPassword()));
    }

    @Override
    public void resetPassword() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("username", view.getUserName());
        params.addBodyParameter("verifyCode", view.getCode());
        params.addBodyParameter("password", view.getPassword());
        // The reset request goes straight through RestApi rather than through the model.
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).setLoginPassword(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("user_set_password", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        ActivityHelper.getInstance().finishActivity(view);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        // The base handling runs first, and only then is the error shown on a
                        // field.
                        super.onFail(errorCode, e);
                        // The constant is the receiver, so a null errorCode does not throw and
                        // ends up in the general error state.
                        if (WRONG_CODE.equals(errorCode)) {
                            view.showCodeError();
                        } else {
                            view.showErrorState();
                        }
                    }
                });
    }

    @Override
    public void onLayoutClick() {
        if (view.isKeyboardVisible()) {
            view.hideKeyboard();
        }
    }
}
