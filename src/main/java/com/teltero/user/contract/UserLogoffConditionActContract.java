package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserLogoffConditionEntity;
import com.teltero.user.base.view.BaseUserActivity;

/**
 * Second step of logging off: the server checks the account's conditions (safety, orders, balance); all must pass
 * before the code step.
 */
public class UserLogoffConditionActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        public abstract void showLogoffCondition(UserLogoffConditionEntity userLogoffConditionEntity);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestLogoffCondition();

        void showSafetyCondition();

        void showOrderCondition();

        void showTokenCondition();
    }
}
