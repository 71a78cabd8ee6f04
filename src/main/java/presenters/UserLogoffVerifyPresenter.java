/*
 * Runs the logoff code step. Both requests take the username from the saved profile JSON, which
 * must therefore be present. requestVerifyCode asks the server to send a code and starts the
 * resend countdown. verifyNext sends the username and the typed code to the account cancel
 * endpoint. On success it wipes the saved preferences, finishes the open activities and routes to
 * the sign-in screen.
 */
package presenters;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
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
import com.teltero.been.user.UserInfoEntity;
import com.teltero.user.contract.UserLogoffVerifyActContract;

import javax.inject.Inject;

/**
 * Presenter of the logoff code step: sends a code to the account, and logs the account off at the
 * server with the code typed in; the server refuses a wrong one.
 */
public class UserLogoffVerifyPresenter implements UserLogoffVerifyActContract.Presenter {
    private final UserLogoffVerifyActContract.View view;
    private final BaseModel model;

    @Inject
    public UserLogoffVerifyPresenter(UserLogoffVerifyActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    private UserInfoEntity userInfo() {
        // The profile is parsed again on every call rather than cached.
        return GsonTools.getInstance().fromJson(view.getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
    }

    @Override
    public void requestVerifyCode() {
        // Unlike the sign-in form, the returned code token is not kept; only the countdown starts.
        model.getCode(userInfo().getUsername(), view, new HttpRxObserver<HttpResponseBean<BaseVerifyCodeEntity>>("user_logoff_code", view) {
            @Override
            protected void onSuccess(HttpResponseBean<BaseVerifyCodeEntity> response) {
                view.startCountdown();
            }
        });
    }

    @Override
    public void onInputChanged() {
        view.updateNextEnabled();
    }

    @Override
    public void verifyNext() {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("username", userInfo().getUsername());
        // The code is sent exactly as typed, with no local format check.
        params.addBodyParameter("verifyCode", view.getVerifyCode());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).cancelAccount(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("user_logoff", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // Preferences are cleared before the screens close, so the sign-in screen
                        // opens with no saved login or profile.
                        SPHelper.clear();
                        ActivityHelper.getInstance().finishAllActivity();
                        ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
                    }
                });
    }
}
