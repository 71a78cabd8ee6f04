package com.teltero.subscription.base.contract;

import com.teltero.subscription.base.view.BaseSubscriptionActivity;

/**
 * View模块统一基类
 */
public abstract class BaseSubscriptionActContract$View extends BaseSubscriptionActivity {
}
