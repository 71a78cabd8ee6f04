package com.teltero.subscription.contract;

import com.teltero.been.subscription.SubscriptionRechargeEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

import java.util.ArrayList;

public abstract class SubscriptionRechargeActContract$View extends BaseSubscriptionActContract$View {
    /**
     * The only method of this contract, so a subclass must implement it.
     */
    public abstract void showRechargeList(ArrayList<SubscriptionRechargeEntity> info);
}
