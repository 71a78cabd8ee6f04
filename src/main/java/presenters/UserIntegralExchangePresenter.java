/*
 * Keeps the exchange goods in a list that loadExchangeList replaces wholesale with each server
 * answer and start empties. onExchangeItemClick looks a tapped id up in that list. A good whose
 * shelf status is not "1" shows its own toast text. An on-shelf good, or an id not in the list,
 * does nothing here.
 */
package presenters;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserIntegralExchangeEntity;
import com.teltero.user.contract.UserIntegralExchangeFrgContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the exchange page: the goods from the server; a good tapped that is not on the shelf tells so.
 */
public class UserIntegralExchangePresenter implements UserIntegralExchangeFrgContract.Presenter {
    private final UserIntegralExchangeFrgContract.View view;
    /**
     * Mirrors the last answer; the view only ever receives copies.
     */
    private final List<UserIntegralExchangeEntity.RowsDTO> goods = new ArrayList<>();

    @Inject
    public UserIntegralExchangePresenter(UserIntegralExchangeFrgContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void start() {
        goods.clear();
    }

    @Override
    public void loadExchangeList() {
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getExchangeList(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserIntegralExchangeEntity>>("user_integral_exchange", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserIntegralExchangeEntity> response) {
                        // Cleared first, so each answer replaces the list; missing data or rows
                        // yields an empty list on screen.
                        goods.clear();
                        if (response.getData() != null && response.getData().getRows() != null) {
                            goods.addAll(response.getData().getRows());
                        }
                        view.showExchangeList(new ArrayList<>(goods));
                    }
                });
    }

    @Override
    public void onExchangeItemClick(String id) {
        for (UserIntegralExchangeEntity.RowsDTO good : goods) {
            // Null ids never match, and a null shelf status counts as off the shelf. The loop does
            // not stop at a match, so each duplicate entry shows its toast.
            if (good.getId() != null && good.getId().equals(id) && !"1".equals(good.getShelfStatus())) {
                view.showExchangeError(good.getToast());
            }
        }
    }
}
