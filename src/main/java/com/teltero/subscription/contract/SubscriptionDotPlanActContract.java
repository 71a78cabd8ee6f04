package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.event.EventDotPlanDataEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

/**
 * The dot plan page: the balance header over the pages of entries and expenses.
 */
public class SubscriptionDotPlanActContract {

    public abstract static class View extends BaseSubscriptionActContract$View {

        public abstract void selectEntryTab();

        public abstract void selectExpendTab();

        public abstract void selectExpendInfoTab();

        public void openHelpPage() {
        }

        /** The balance header: the whole balance, the membership's dots and the bought dots. */
        public void showBalance(EventDotPlanDataEntity balance) {
        }

        public abstract Object getPresenter();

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
