/*
 * Keeps the notice last given to loadNotificationDetail in a field, and handleChange reads that
 * field for the notice id. After a choice succeeds, the same notice is fetched again, so the view
 * redraws from the server's current state. Both requests go through the shared Rx wrapper bound to
 * the view. While the stored notice is null, both methods return without sending anything.
 */
package presenter;

import com.teltero.api.base.model.BaseModel;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.user.UserNotificationDetailEntity;
import com.teltero.been.user.UserNotificationEntity;
import com.teltero.subscription.contract.SubscriptionChangeActContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of a subscription price-change notice: loads the notice's details (the character, the
 * current and the new price, the dates) and sends the user's choice (1 accept the change, 2 keep the
 * subscription as it is), then shows the notice as the server now has it.
 */
public class ChangePresenter implements SubscriptionChangeActContract.Presenter {
    private final SubscriptionChangeActContract.View view;
    private final BaseModel model;
    private UserNotificationEntity notification;

    @Inject
    public ChangePresenter(SubscriptionChangeActContract.View view, DataManager dataManager) {
        this.view = view;
        this.model = new BaseModel(dataManager);
    }

    @Override
    public void loadNotificationDetail(UserNotificationEntity notification) {
        // This is stored before the null check, so a call with null also clears the notice, and
        // later handleChange calls then do nothing.
        this.notification = notification;
        if (notification == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("notificationId", notification.getNotificationId());
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).getNotificationDetail(params), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserNotificationDetailEntity>>("subscription_change", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserNotificationDetailEntity> response) {
                        // The view is updated only when both the detail and its notification data
                        // came back. Otherwise the screen keeps what it already shows.
                        if (response.getData() != null && response.getData().getNotificationData() != null) {
                            view.showNotificationDetail(response.getData());
                        }
                    }
                });
    }

    @Override
    public void handleChange(int choice) {
        if (notification == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("notificationId", notification.getNotificationId());
        // The choice goes to the server exactly as passed, and nothing here checks that it is 1 or
        // 2.
        params.put("operatingStatus", choice);
        HttpRxObservable.getObservable(RestApi.getInstance().create(ApiService.class).operateNotification(params), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("subscription_change_operate", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // The field is read when the answer arrives, not when the request was
                        // sent. If another notice was loaded in between, that newer notice is the
                        // one reloaded.
                        loadNotificationDetail(notification);
                    }
                });
    }
}
