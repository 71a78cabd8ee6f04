package com.teltero.subscription.contract;

import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

/**
 * 会员计划页面
 */
public abstract class SubscriptionPlanActContract$View extends BaseSubscriptionActContract$View {

    /**
     * Both loading hooks are abstract, so every plan activity must implement them.
     */
    public abstract void hideLoading();

    public abstract void showLoading3();
}
