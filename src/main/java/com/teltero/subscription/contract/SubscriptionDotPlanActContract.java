package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

/**
 * The dot plan page: the balance header over the pages of entries and expenses.
 */
public class SubscriptionDotPlanActContract {

    public abstract static class View extends BaseSubscriptionActContract$View {

        public abstract void inject(ActivityComponent component);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void onTitleRightClick();

        void showEntryRecords();

        void showExpendInfo();

        void showExpendRecords();
    }
}
