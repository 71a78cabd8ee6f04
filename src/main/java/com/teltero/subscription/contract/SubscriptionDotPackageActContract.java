/*
 * Defines the dot package screen's view and presenter pair. The abstract View has getters and
 * display hooks that subclasses may override, and these default to empty values. The Presenter
 * interface groups the load, refresh, selection and navigation actions. View.injectComponent runs
 * the base injection first and then hands the activity component to the subclass's attachView, so
 * fields that attachView injects exist only after that call.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.subscription.SubscriptionDotEntity;
import com.teltero.been.subscription.SubscriptionDotPackageEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

public class SubscriptionDotPackageActContract {

    /**
     * 点点套餐页面
     */
    public abstract static class View extends BaseSubscriptionActContract$View {

        /**
         * Defaults for screens that don't override them: no selected member, not loading, and page 1.
         */
        public SubscriptionDotPackageEntity.MemberListDTO getSelectedMember() {
            return null;
        }

        public boolean isLoading() {
            return false;
        }

        public int getCurrentPage() {
            return 1;
        }

        /**
         * Empty string rather than null, so the default title needs no null check.
         */
        public String getDefaultTitle() {
            return "";
        }

        /**
         * A single column unless a subclass overrides it.
         */
        public int getColumnCount() {
            return 1;
        }

        public SubscriptionDotEntity getDot() {
            return null;
        }

        /**
         * isOriginalPrice is passed through unchanged; this default draws nothing.
         */
        public void showPackage(SubscriptionDotPackageEntity info, boolean isOriginalPrice) {
        }

        /**
         * message is discarded unless a subclass overrides this.
         */
        public void showError(String message) {
        }

        public abstract void attachView(ActivityComponent component);

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Runs after super.injectComponent, so attachView receives the activity component only
            // once the base injection has finished.
            attachView(getActivityComponent());
        }
    }

    public interface Presenter {
        SubscriptionDotPackageEntity getPackageData();

        void loadPackageData();

        void refreshState(boolean fromCache);

        void openPlan();

        void saveConfig();

        void selectVipDot(SubscriptionDotEntity dot);

        void showBalanceInfo();

        void showVipInfo();
    }
}
