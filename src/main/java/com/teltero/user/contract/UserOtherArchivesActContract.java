/*
 * Pairs the other user's archives screen with an empty presenter interface; the view only hooks
 * injection.
 */
package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.user.base.view.BaseUserActivity;

/**
 * Another user's archives.
 */
public class UserOtherArchivesActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void inject(ActivityComponent activityComponent);

        /**
         * Base step first, then the subclass injects itself with the activity component.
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
