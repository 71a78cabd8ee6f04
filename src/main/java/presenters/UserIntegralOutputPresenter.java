/*
 * Pages the points-out history. start and loadOutputList reset the shared pageNum counter to 1,
 * and loadMoreOutput advances it before each request. load sends pageNum and a fixed page size of
 * 20 to the output endpoint, then replaces the list for a first page or appends to it otherwise.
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
import com.teltero.user.contract.UserIntegralOutputFrgContract;

import javax.inject.Inject;

/**
 * Presenter of the points out page: the first page from the server, then a page more at a time.
 */
public class UserIntegralOutputPresenter implements UserIntegralOutputFrgContract.Presenter {
    private static final int PAGE_SIZE = 20;

    private final UserIntegralOutputFrgContract.View view;
    /**
     * Zero until start or loadOutputList sets it to 1.
     */
    private int pageNum;

    @Inject
    public UserIntegralOutputPresenter(UserIntegralOutputFrgContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void start() {
        pageNum = 1;
    }

    @Override
    public void loadOutputList() {
        pageNum = 1;
        load(true);
    }

    @Override
    public void loadMoreOutput() {
        // Incremented before sending and never rolled back. After page 1, two calls ask for pages
        // 2 and then 3.
        pageNum++;
        load(false);
    }

    private void load(boolean first) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getOutputList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserIntegralHistoryItemEntity>>("user_integral_output", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserIntegralHistoryItemEntity> response) {
                        UserIntegralHistoryItemEntity data = response.getData();
                        if (first) {
                            // A missing answer passes null rows, so the view decides how to show
                            // an empty page.
                            view.showOutputList(data == null ? null : data.getRows());
                        } else {
                            view.appendOutputList(data == null ? null : data.getRows());
                        }
                    }
                });
    }
}
