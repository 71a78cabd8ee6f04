/*
 * Pages the points-in history. The shared pageNum counter is reset to 1 by start and
 * loadHistoryList, and loadMoreHistory advances it before each request. load sends pageNum and a
 * fixed page size of 20, then replaces the list for a first page or appends to it otherwise.
 */
package presenters;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserIntegralHistoryItemEntity;
import com.teltero.user.contract.UserIntegralHistoryFrgContract;

import javax.inject.Inject;

/**
 * Presenter of the points in page: the first page from the server, then a page more at a time.
 */
public class UserIntegralHistoryPresenter implements UserIntegralHistoryFrgContract.Presenter {
    private static final int PAGE_SIZE = 20;

    private final UserIntegralHistoryFrgContract.View view;
    /**
     * Zero until start or loadHistoryList sets it to 1.
     */
    private int pageNum;

    @Inject
    public UserIntegralHistoryPresenter(UserIntegralHistoryFrgContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void start() {
        pageNum = 1;
    }

    @Override
    public void loadHistoryList() {
        pageNum = 1;
        load(true);
    }

    @Override
    public void loadMoreHistory() {
        // Advanced before the request, with no rollback on failure. After page 1, two calls ask
        // for pages 2 and then 3.
        pageNum++;
        load(false);
    }

    private void load(boolean first) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getHistoryList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserIntegralHistoryItemEntity>>("user_integral_history", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserIntegralHistoryItemEntity> response) {
                        UserIntegralHistoryItemEntity data = response.getData();
                        if (first) {
                            // A missing answer passes null rows to the view in either case.
                            view.showHistoryList(data == null ? null : data.getRows());
                        } else {
                            view.appendHistoryList(data == null ? null : data.getRows());
                        }
                    }
                });
    }
}
