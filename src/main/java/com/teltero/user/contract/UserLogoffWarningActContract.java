/*
 * Pairs the log-off warning screen with its presenter. The presenter is given a warning entity and
 * can refresh. The view shows the warning and a confirmation hint as plain strings.
 */
package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.user.base.view.BaseUserActivity;

/**
 * First step of logging off: what the user loses, then on to the conditions.
 */
public class UserLogoffWarningActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        public abstract void showWarning(String warning);

        public abstract void showConfirmHint(String confirmHint);

        /**
         * Base injection first, then the subclass's own inject with the activity component.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void setEntity(com.teltero.been.user.UserLogoffWarningEntity entity);

        void refresh();
    }
}
