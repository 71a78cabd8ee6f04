package com.teltero.subscription.contract;

import com.teltero.been.subscription.SubscriptionPlanEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionFrgContract$View;

/**
 * 会员计划页面
 */
public abstract class SubscriptionPlanFraContract$View extends BaseSubscriptionFrgContract$View {

    /**
     * Same methods as the dot plan fragment contract, typed for SubscriptionPlanEntity.
     */
    public abstract int getPlanCount();

    public abstract void showPlan(SubscriptionPlanEntity info);

    public abstract void showPlanDetail(SubscriptionPlanEntity info);
}
