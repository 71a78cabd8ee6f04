/*
 * Declares the Google Pay package screen's contract. Its View draws packages and package info and
 * exposes the renew list and its items by index, with no-op defaults for the refresh, loading and
 * selection hooks. Its Presenter covers loading, refreshing, paying, item selection and cancelling
 * virtual items. After the base activity injection, the subclass receives the activity component
 * through inject.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.subscription.SubscriptionPackageEntity;
import com.teltero.been.subscription.SubscriptionPackageInfoEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPackageGooglePayActContract {

    /**
     * Same shape as SubscriptionPackageActContract$View, minus isRenewing.
     */
    public abstract static class View extends BaseSubscriptionActContract$View {

        public abstract void showPackage(SubscriptionPackageEntity info, boolean isOriginalPrice, boolean isBackGround);

        public abstract void showPackageInfo(SubscriptionPackageInfoEntity info);

        public abstract ArrayList<SubscriptionPackageEntity.RenewListDTO> getRenewList();

        /**
         * The first item is selected by default.
         */
        public int getSelectedIndex(){
            // With an empty renew list, index 0 addresses no item, so a caller should check
            // getRenewList before passing this index to getRenewItem.
            return 0;
        }

        public abstract SubscriptionPackageEntity.RenewListDTO getRenewItem(int index);

        public void refresh(){}

        /**
         * New items and their count arrive together. The default ignores both.
         */
        public void appendRenewList(List<SubscriptionPackageEntity.RenewListDTO> diff, int diffSize){}

        public void hideLoading(){}

        /**
         * position is ignored by default; a subclass decides how it maps onto getRenewList.
         */
        public void selectRenew(int position){}

        public abstract Object getPresenter();

        public abstract void inject(ActivityComponent component);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadData();

        void refreshPackageList();

        void refreshPackageInfo();

        void refreshPayState();

        void openPlan();

        void pay();

        void selectItem(int position);

        void onPayListDialogCancel();

        void goNext();

        void showAiPayDesc();

        void onAutoPayClick();

        void cancelVirtualItem(int position);

        /**
         * Like selectItem, both cancel calls take a list position rather than an item.
         */
        void cancelVirtualAuth(int position);
    }
}
