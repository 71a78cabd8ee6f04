package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserNotificationEntity;
import com.teltero.user.base.view.BaseUserActivity;

import java.util.List;

/**
 * The user's notifications: refreshed from the server, a page more on scrolling, one opened in its details.
 */
public class UserNotificationActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /** Adds a further page. */
        public abstract void appendNotificationList(List<UserNotificationEntity> entityList);

        /** Shows the first page in place of the list, and stops the refresh spinner. */
        public abstract void showNotificationList(List<UserNotificationEntity> entityList);

        /** The page size to ask for. */
        public abstract int getNotificationReloadSize();

        public abstract int getNotificationPageSize();

        public abstract UserNotificationEntity getNotification(int position);

        public abstract void onRefreshComplete();

        public abstract void onLoadFailed();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void refreshNotifications();

        void loadPage(int page);

        /** Opens the notification at this position in its details, marked read. */
        void openNotification(int position);
    }
}
