/*
 * Pairs the notification detail screen with a presenter interface that declares nothing; the view
 * adds only the injection hook.
 */
package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.user.base.view.BaseUserActivity;

/**
 * One notification's title, time and text, handed over by the list.
 */
public class UserNotificationDetailActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /**
         * Calls the base step, then inject with the activity component, so a subclass only
         * implements inject.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
    }
}
