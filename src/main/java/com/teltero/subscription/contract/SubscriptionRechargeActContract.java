/*
 * Declares the recharge screen's contract: a View that must render a list of
 * SubscriptionRechargeEntity items, and a Presenter that requests the list and cancels a recharge.
 * The subclass's inject receives the activity component after the base activity injection.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.subscription.SubscriptionRechargeEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;
import java.util.ArrayList;

public class SubscriptionRechargeActContract {

    public abstract static class View extends BaseSubscriptionActContract$View {
        /**
         * The only method of this contract, so a subclass must implement it.
         */
        public abstract void showRechargeList(ArrayList<SubscriptionRechargeEntity> info);

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestRechargeList();

        /**
         * Cancels by list position, where the dot recharge contract cancels by order number.
         */
        void cancelRecharge(Integer position);
    }
}
