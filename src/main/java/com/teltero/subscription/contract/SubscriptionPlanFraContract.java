/*
 * Declares the plan fragment's contract. Its View must report a plan count and draw a
 * SubscriptionPlanEntity summary and detail, and its Presenter initialises, requests plans and
 * loads a numbered page. Injection hands the activity component to the subclass only after the
 * base fragment injection.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.subscription.SubscriptionPlanEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionFrgContract$View;

public class SubscriptionPlanFraContract {

    /**
     * 会员计划页面
     */
    public abstract static class View extends BaseSubscriptionFrgContract$View {

        /**
         * Same methods as the dot plan fragment contract, typed for SubscriptionPlanEntity.
         */
        public abstract int getPlanCount();

        public abstract void showPlan(SubscriptionPlanEntity info);

        public abstract void showPlanDetail(SubscriptionPlanEntity info);

        public abstract Object getPresenter();

        public abstract void inject(ActivityComponent component);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void init();

        void requestPlan();

        /**
         * Takes an explicit page number, unlike requestPlan.
         */
        void loadPage(int page);
    }
}
