/*
 * Declares the plan activity's contract: a View that exposes its presenter and loading hooks, and
 * a Presenter that switches between entry and expense records. The base activity injection runs
 * first, then inject receives the activity component.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

public class SubscriptionPlanActContract {

    /**
     * 会员计划页面
     */
    public abstract static class View extends BaseSubscriptionActContract$View {

        /**
         * Both loading hooks are abstract, so every plan activity must implement them.
         */
        public abstract void hideLoading();

        public abstract void showLoading3();

        public abstract Object getPresenter();

        public abstract void inject(ActivityComponent component);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void showEntryRecords();

        void showExpendRecords();
    }
}
