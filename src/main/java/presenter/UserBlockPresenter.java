/*
 * Loads pages of blocked characters from the server into the view, and unblocks one after the view
 * has confirmed it. Unlike the story lists, this presenter counts the rows it has loaded itself.
 * It uses that count both to pick the next page and to tell when the last page has come. An
 * unblock reloads from page 1, which resets the count.
 */
package presenter;

import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserBlockEntity;
import com.teltero.user.contract.UserBlockActContract;

import javax.inject.Inject;

/**
 * Presenter of the block list: pages of blocked characters from the server, and unblocking one after
 * the user confirms.
 */
public class UserBlockPresenter implements UserBlockActContract.Presenter {
    private static final int PAGE_SIZE = 20;

    private final UserBlockActContract.View view;
    /**
     * Counts the rows received since the last refresh; a multiple of PAGE_SIZE means the last page
     * was full and more may exist.
     */
    private int loaded;

    @Inject
    public UserBlockPresenter(UserBlockActContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void init() {
        loaded = 0;
    }

    @Override
    public void refresh() {
        load(1, true);
    }

    @Override
    public void loadMore() {
        // A count not divisible by 20 means the last page was short, so no request is made and the
        // view is handed null to append. For example, 45 rows stop here, while 40 rows go on to
        // ask for page 40 / 20 + 1 = 3.
        if (loaded % PAGE_SIZE != 0) {
            view.appendBlockList(null);
            return;
        }
        load(loaded / PAGE_SIZE + 1, false);
    }

    private void load(int pageNum, boolean first) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", PAGE_SIZE);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getBlockList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserBlockEntity>>("user_block_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserBlockEntity> response) {
                        UserBlockEntity data = response.getData();
                        // A missing body or a missing rows list counts as 0 rows; unlike the story
                        // lists, the view may be given null here.
                        int count = data == null || data.getRows() == null ? 0 : data.getRows().size();
                        if (first) {
                            loaded = count;
                            view.showBlockList(data == null ? null : data.getRows());
                        } else {
                            loaded += count;
                            view.appendBlockList(data == null ? null : data.getRows());
                        }
                    }
                });
    }

    @Override
    public void cancelBlock(String vcId) {
        // Only asks the view to confirm; no request is made here.
        view.confirmUnblock(vcId);
    }

    @Override
    public void unblock(String vcId) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("vcId", vcId);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).deleteBlock(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("user_block_delete", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // Reloads page 1, which replaces the rows and resets loaded to that page's
                        // count.
                        refresh();
                    }
                });
    }
}
