package com.teltero.subscription.contract;

import com.teltero.been.user.UserNotificationDetailEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

/**
 * 套餐变更页视图
 */
public abstract class SubscriptionChangeActContract$View extends BaseSubscriptionActContract$View {
    /**
     * Hook with an empty default. SubscriptionChangeActivity overrides it to fill the page.
     */
    public void showNotificationDetail(UserNotificationDetailEntity info) {
    }
}
