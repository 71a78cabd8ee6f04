/*
 * Declares the contract of the membership package page: an abstract View over the base
 * subscription view, and a Presenter for requests, payment, selection and cancelling. Subclasses
 * must show the package and its info and supply the renew list and items by index. Selection,
 * renewing state, refresh, append, loading and select hooks default to index 0, false or doing
 * nothing. injectComponent runs the base injection, then hands the activity component to
 * injectComponent15.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.subscription.SubscriptionPackageEntity;
import com.teltero.been.subscription.SubscriptionPackageInfoEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPackageActContract {

    /**
     * 会员套餐页面
     */
    public abstract static class View extends BaseSubscriptionActContract$View {

        public abstract void showPackage(SubscriptionPackageEntity info, boolean isOriginalPrice, boolean isBackGround);

        public abstract void showPackageInfo(SubscriptionPackageInfoEntity info);

        public abstract ArrayList<SubscriptionPackageEntity.RenewListDTO> getRenewList();

        /**
         * Returns 0 unless overridden, so the first renew item counts as selected by default.
         */
        public int getSelectedIndex() {
            return 0;
        }

        public abstract SubscriptionPackageEntity.RenewListDTO getRenewItem(int index);

        public boolean isRenewing() {
            return false;
        }

        public void refresh() {
        }

        /**
         * diff holds the rows to add and diffSize their count; the default ignores both.
         */
        public void appendRenewList(List<SubscriptionPackageEntity.RenewListDTO> diff, int diffSize) {
        }

        public void hideLoading() {
        }

        public void selectRenew(int position) {
        }

        public abstract Object getPresenter();

        public abstract void injectComponent15(ActivityComponent component);

        /**
         * The base injection runs before injectComponent15 receives the activity component, as on
         * the other pages.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent15(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestPackage(boolean firstEnter);

        void requestPackageInfo();

        void requestPayTypeInfo();

        void requestWebAddress();

        void openPlan();

        void pay();

        void selectItem(int position);

        void onPayListCancel();

        void goNext();

        void showAiPayDesc();

        void onAutoPayClick();

        void cancelVirtualItem(int position);

        void cancelVirtualAgent(int position);
    }
}
