/*
 * Declares the contract for the dot expense-detail fragment. Its View has a default page size,
 * empty title strings and no-op display hooks, and its Presenter initialises, requests the records
 * and loads more. The fragment's injectComponent runs the base fragment injection before passing
 * the activity component to inject.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.subscription.SubscriptionDotPlanExpendInfoEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionFrgContract$View;

public class SubscriptionDotPlanExpendInfoFraContract {

    /**
     * 点点页面
     */
    public abstract static class View extends BaseSubscriptionFrgContract$View {

        /**
         * Ten items per request unless overridden.
         */
        public int getPageSize() {
            return 10;
        }

        /**
         * Both title getters default to empty strings rather than null.
         */
        public String getTitle() {
            return "";
        }

        public String getSubtitle() {
            return "";
        }

        /**
         * Append replaces the records with the first page, while show adds a further page. Both do
         * nothing here.
         */
        public void appendExpendInfo(SubscriptionDotPlanExpendInfoEntity info) {
        }

        public void showExpendInfo(SubscriptionDotPlanExpendInfoEntity info) {
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    /**
     * All three calls take no arguments, so any paging position must be kept outside this
     * interface.
     */
    public interface Presenter {
        void init();

        void requestExpendInfo();

        void loadMore();
    }
}
