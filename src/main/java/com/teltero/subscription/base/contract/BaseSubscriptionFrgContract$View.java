package com.teltero.subscription.base.contract;

import com.teltero.subscription.base.view.BaseSubscriptionFragment;

/**
 * View模块统一基类
 */
public abstract class BaseSubscriptionFrgContract$View extends BaseSubscriptionFragment {
}
