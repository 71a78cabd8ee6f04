/*
 * Abstract view contract that adds no members to BaseSubscriptionActContract$View.
 */
package com.teltero.subscription.contract;

import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

public abstract class SubscriptionDotResultActContract$View extends BaseSubscriptionActContract$View {
}
