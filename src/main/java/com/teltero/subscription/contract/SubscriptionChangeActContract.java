/*
 * Pairs an abstract page View with the Presenter interface for that page. The View completes
 * dependency injection by running the base class's injectComponent before its own inject call.
 */
package com.teltero.subscription.contract;

import com.teltero.been.user.UserNotificationEntity;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserNotificationDetailEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

public class SubscriptionChangeActContract {

    /**
     * 套餐变更页视图
     */
    public abstract static class View extends BaseSubscriptionActContract$View {
        /**
         * Hook with an empty default. SubscriptionChangeActivity overrides it to fill the page.
         */
        public void showNotificationDetail(UserNotificationDetailEntity info) {
        }

        public abstract Object getPresenter();

        public abstract void inject(ActivityComponent component);

        @Override
        public void injectComponent() {
            // The base injection runs first, then this page injects itself with the component from
            // getActivityComponent().
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    /**
     * Loads the detail for a notification and acts on the integer choice the user makes on the
     * page.
     */
    public interface Presenter {
        void loadNotificationDetail(UserNotificationEntity notification);

        void handleChange(int choice);
    }
}
