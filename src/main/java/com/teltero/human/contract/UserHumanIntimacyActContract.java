/*
 * Declares the intimacy screen's View and Presenter. The presenter handles lock clicks, item
 * clicks, and locking or cancelling a lock by intimacy id. The view shows the entity, a level and
 * a lock dialog, and supplies the target id. injectComponent passes the activity component to
 * inject after the base injection.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

public class UserHumanIntimacyActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /**
         * Optional hooks. The level arrives as a boxed Integer, and getTargetId defaults to an empty
         * string.
         */
        public void showIntimacyInfo(UserHumanDetailsEntity entity) {}
        public void showIntimacyLevel(Integer level) {}
        public String getTargetId() { return ""; }
        public void showLockDialog() {}

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void onLockClick();

        void onItemClick(int position);

        void lockIntimacy(String intimacyId);

        void cancelIntimacyLock(String intimacyId);
    }
}
