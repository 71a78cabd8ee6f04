package com.teltero.subscription.contract;

import com.teltero.been.subscription.SubscriptionDotOutPlanEntity;
import com.teltero.been.subscription.SubscriptionDotPlanEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionFrgContract$View;

/**
 * 点点计划页面
 */
public abstract class SubscriptionDotPlanFraContract$View extends BaseSubscriptionFrgContract$View {

    /**
     * Boxed Boolean whose default is false, not null.
     */
    public Boolean isAutoRenewEnabled() {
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
}
