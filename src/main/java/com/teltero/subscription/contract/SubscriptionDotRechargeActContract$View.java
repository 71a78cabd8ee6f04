package com.teltero.subscription.contract;

import com.teltero.been.subscription.SubscriptionVipRechargeEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

import java.util.ArrayList;

public abstract class SubscriptionDotRechargeActContract$View extends BaseSubscriptionActContract$View {
    /**
     * The only method of this contract, so a subclass must implement it.
     */
    public abstract void showRechargeList(ArrayList<SubscriptionVipRechargeEntity> info);
}
