package presenters;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserIntegralInfoEntity;
import com.teltero.user.contract.UserIntegralActContract;

import javax.inject.Inject;

/**
 * Presenter of the points screen: the balance and total from the server, the three pages switched by their tabs,
 * the guide opened.
 */
public class UserIntegralPresenter implements UserIntegralActContract.Presenter {
    private final UserIntegralActContract.View view;

    @Inject
    public UserIntegralPresenter(UserIntegralActContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void requestIntegralInfo() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getIntegralInfo(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserIntegralInfoEntity>>("user_integral_info", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserIntegralInfoEntity> response) {
                        view.showIntegralInfo(response.getData());
                    }
                });
    }

    /** The balance and total come with the points info; the server has no separate price for them. */
    @Override
    public void requestIntegralPrice() {
    }

    @Override
    public void onExchangeClick() {
        view.showExchangeTab();
    }

    @Override
    public void onHistoryClick() {
        view.showHistoryTab();
    }

    @Override
    public void onOutputClick() {
        view.showOutputTab();
    }

    @Override
    public void onSettingClick() {
        view.openIntegralGuide();
    }
}
