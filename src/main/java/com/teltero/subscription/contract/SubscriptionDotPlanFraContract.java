/*
 * Declares the dot plan fragment's contract. Its View must report a plan count and draw a plan and
 * its detail, and has optional no-op hooks for out-of-plan records. Its Presenter requests both
 * kinds of record, sets auto-renew and loads a page. Injection runs the base fragment step before
 * the subclass's inject.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.subscription.SubscriptionDotOutPlanEntity;
import com.teltero.been.subscription.SubscriptionDotPlanEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionFrgContract$View;

public class SubscriptionDotPlanFraContract {

    /**
     * 点点计划页面
     */
    public abstract static class View extends BaseSubscriptionFrgContract$View {

        /**
         * Boxed Boolean whose default is false, not null.
         */
        public Boolean isAutoRenewEnabled() {
            // Autoboxed from the primitive literal, so a caller that unboxes the default gets
            // false; a NullPointerException is possible only if a subclass returns null.
            return false;
        }

        /**
         * Plan count and plan drawing have no default, so every subclass must supply them.
         */
        public abstract int getPlanCount();

        public abstract void showPlan(SubscriptionDotPlanEntity info);

        public abstract void showPlanDetail(SubscriptionDotPlanEntity info);

        public void showOutPlan(SubscriptionDotOutPlanEntity info) {
        }

        public void appendOutPlan(SubscriptionDotOutPlanEntity info) {
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestDotPlan();

        void requestDotOutPlan();

        void setDotPlan(boolean autoRenew);

        void loadPage(int page);
    }
}
