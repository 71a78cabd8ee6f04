/*
 * Holds the home screen's cached UserInfoEntity and answers the view's lifecycle hooks.
 * prepareData clears the user, and afterInitView starts the socket service when SPHelper reports a
 * signed-in user. refreshLoginData fetches the profile through BaseModel and stores it both in the
 * field and, as JSON, through the model. The tab switches only forward to the view.
 */
package presenter;

import android.text.TextUtils;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.home.contract.HomeMainActContract;

import javax.inject.Inject;

/**
 * Presenter of the home screen: switches the pages, keeps the signed-in user's data fresh and
 * starts the socket service for a signed-in user.
 */
public class HomeMainPresenter implements HomeMainActContract.Presenter {
    private final HomeMainActContract.View view;
    private final BaseModel model;
    /**
     * Null until a profile load succeeds, and cleared again by prepareData.
     */
    private UserInfoEntity userInfo;

    @Inject
    public HomeMainPresenter(HomeMainActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void prepareData() {
        // After this, refreshLoginData asks with an empty id until a profile has been loaded or
        // set.
        userInfo = null;
    }

    @Override
    public void beforeInitView() {
    }

    @Override
    public void afterInitView() {
        // The socket service starts only for a signed-in user; otherwise nothing happens.
        if (SPHelper.isLogin()) {
            view.startSocketService();
        }
    }

    /** Loads the signed-in user's profile and stores it. */
    @Override
    public void refreshLoginData() {
        // Sends the cached user's owner id, or an empty string when no user is held.
        String userName = userInfo == null ? "" : userInfo.getOwnerId();
        // The view is the lifecycle owner of this request; only success is handled.
        model.loadUserInfo(userName, view, new HttpRxObserver<HttpResponseBean<UserInfoEntity>>("home_user_info", null) {
            @Override
            protected void onSuccess(HttpResponseBean<UserInfoEntity> response) {
                // Null data leaves both the field and the saved user data untouched.
                if (response.getData() != null) {
                    userInfo = response.getData();
                    model.saveUserData(GsonTools.getInstance().toJson(userInfo));
                }
            }
        });
    }

    @Override
    public void refreshOnResume() {
        // The first-open layout is hidden once SPHelper reports that this is not the first open.
        if (!SPHelper.isFirstOpen()) {
            view.hideFirstOpenLayout();
        }
    }

    @Override
    public void switchToDiscover() {
        view.selectDiscoverTab();
    }

    @Override
    public void switchToMessage() {
        view.selectMsgTab();
    }

    @Override
    public void switchToMoment() {
        view.selectMomentTab();
    }
}
