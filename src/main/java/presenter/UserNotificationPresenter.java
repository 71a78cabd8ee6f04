/*
 * Loads notification pages from the server into the view and opens one in the details screen. A
 * refresh asks for page 1 at the reload size, replaces the list and ends the refresh, while a page
 * load appends. Opening an unread notification first sends a read request and opens the details
 * only when that request succeeds, with the row set to read. Any other notification opens at once,
 * and the details screen gets it as a JSON string.
 */
package presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.base.BaseListEntity;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.user.UserNotificationEntity;
import com.teltero.user.contract.UserNotificationActContract;

import javax.inject.Inject;

/**
 * Presenter of the notifications: pages of them from the server, and one opened in its details, marked read at the
 * server first when it was unread.
 */
public class UserNotificationPresenter implements UserNotificationActContract.Presenter {
    private final UserNotificationActContract.View view;

    @Inject
    public UserNotificationPresenter(UserNotificationActContract.View view, DataManager dataManager) {
        this.view = view;
    }

    @Override
    public void refreshNotifications() {
        load(1, view.getNotificationReloadSize(), true);
    }

    @Override
    public void loadPage(int page) {
        load(page, view.getNotificationPageSize(), false);
    }

    /**
     * Example: loadPage(2) with a page size of 15 sends pageNum 2 and pageSize 15, and the rows
     * are appended without ending a refresh.
     */
    private void load(int pageNum, int pageSize, boolean first) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("pageNum", pageNum);
        params.addBodyParameter("pageSize", pageSize);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getNotificationList(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<BaseListEntity<UserNotificationEntity>>>("user_notification_list", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<BaseListEntity<UserNotificationEntity>> response) {
                        BaseListEntity<UserNotificationEntity> data = response.getData();
                        // No data or no rows is reported as a failed load, the same as both onFail
                        // cases, so the view has one failure path.
                        if (data == null || data.getRows() == null) {
                            view.onLoadFailed();
                            return;
                        }
                        if (first) {
                            view.showNotificationList(data.getRows());
                            // onRefreshComplete runs only after a successful first page; failures
                            // go through onLoadFailed instead.
                            view.onRefreshComplete();
                        } else {
                            view.appendNotificationList(data.getRows());
                        }
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.onLoadFailed();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.onLoadFailed();
                    }
                });
    }

    @Override
    public void openNotification(int position) {
        UserNotificationEntity notification = view.getNotification(position);
        // Only readStatus 0 counts as unread, so null or any other value opens directly without a
        // request. The null check comes first so an absent status is never unboxed.
        if (notification.getReadStatus() != null && notification.getReadStatus() == 0) {
            RequestParameter params = new RequestParameter();
            params.addBodyParameter("notificationId", notification.getNotificationId());
            HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).readNotification(params.getBodyParams()), view)
                    .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("user_notification_read", null) {
                        @Override
                        protected void onSuccess(HttpResponseBean<Object> response) {
                            // The status is set to 1 before openDetail serialises it, so the
                            // details receive it as read.
                            notification.setReadStatus(1);
                            openDetail(notification);
                        }
                    });
        } else {
            openDetail(notification);
        }
    }

    private void openDetail(UserNotificationEntity notification) {
        // The view itself is the navigation context.
        ARouter.getInstance().build("/user_notification_detail/teltero/activity/")
                .withString("SIYA_USER_NOTICATION_INFO_KEY", GsonTools.getInstance().toJson(notification))
                .navigation(view);
    }
}
