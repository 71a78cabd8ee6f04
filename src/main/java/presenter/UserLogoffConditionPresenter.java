/*
 * Fetches the logoff conditions from the server, keeps the latest result in a field and hands it
 * to the view. The three show methods then read that field and toast the description of one
 * condition. A show call made before any response with data has arrived does nothing.
 */
package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserLogoffConditionEntity;
import com.teltero.user.contract.UserLogoffConditionActContract;

import javax.inject.Inject;

import toast.ToastUtils;

/**
 * Presenter of the logoff conditions: the server checks them; a failing one tells why when tapped.
 */
public class UserLogoffConditionPresenter implements UserLogoffConditionActContract.Presenter {
    private final UserLogoffConditionActContract.View view;
    /**
     * Last condition set received. It is null until a response with data arrives, and a later
     * response without data leaves it unchanged.
     */
    private UserLogoffConditionEntity condition;

    @Inject
    public UserLogoffConditionPresenter(UserLogoffConditionActContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void requestLogoffCondition() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).applyCancelAccount(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserLogoffConditionEntity>>("user_logoff_condition", view) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserLogoffConditionEntity> response) {
                        if (response.getData() != null) {
                            condition = response.getData();
                            view.showLogoffCondition(condition);
                        }
                    }
                });
    }

    /**
     * Shared by the three show methods. A null item or a null description shows no toast, so
     * callers can pass null when no condition is loaded yet.
     */
    private void show(UserLogoffConditionEntity.ConditionDTO item) {
        if (item != null && item.getDesc() != null) {
            ToastUtils.show(item.getDesc());
        }
    }

    @Override
    public void showSafetyCondition() {
        show(condition == null ? null : condition.getPassword());
    }

    @Override
    public void showOrderCondition() {
        show(condition == null ? null : condition.getOrder());
    }

    @Override
    public void showTokenCondition() {
        // The token row maps to the combined balance-and-NFT condition of the response.
        show(condition == null ? null : condition.getBalanceAndNft());
    }
}
