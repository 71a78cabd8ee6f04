/*
 * Declares the dot recharge screen's contract: a View that must render a list of recharge entries,
 * and a Presenter that loads the list and cancels one recharge by its order number. The base
 * activity injection runs before the subclass receives the activity component.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.subscription.SubscriptionVipRechargeEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;
import java.util.ArrayList;

public class SubscriptionDotRechargeActContract {

    public abstract static class View extends BaseSubscriptionActContract$View {
        /**
         * The only method of this contract, so a subclass must implement it.
         */
        public abstract void showRechargeList(ArrayList<SubscriptionVipRechargeEntity> info);

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadRechargeList();

        void cancelRecharge(String orderNumber);
    }
}
