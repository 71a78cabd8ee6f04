/*
 * Declares the contract of the dot package payment page: an abstract View built on the base
 * subscription view, and the Presenter that the page calls. Subclasses supply the member list, the
 * injection hook and the presenter. The other getters and display methods have fixed defaults or
 * do nothing. injectComponent runs the base injection and then passes the activity component to
 * inject.
 */
package com.teltero.subscription.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.subscription.SubscriptionDotEntity;
import com.teltero.been.subscription.SubscriptionDotPackageEntity;
import com.teltero.subscription.base.contract.BaseSubscriptionActContract$View;
import java.util.ArrayList;

public class SubscriptionDotPackageGooglePayActContract {

    public abstract static class View extends BaseSubscriptionActContract$View {
        public abstract ArrayList<SubscriptionDotPackageEntity.MemberListDTO> getMemberList();


        /**
         * The defaults are no selected member, an empty title, page 1, one column and no dot, and
         * they hold until a subclass overrides them.
         */
        public SubscriptionDotPackageEntity.MemberListDTO getSelectedMember() {
            return null;
        }

        public String getDefaultTitle() {
            return "";
        }
        public int getCurrentPage() {
            return 1;
        }

        public int getColumnCount() {
            return 1;
        }

        public SubscriptionDotEntity getDot() {
            return null;
        }
        public void showPackage(SubscriptionDotPackageEntity info, boolean isOriginalPrice) {
        }

        public void showError(String message) {
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        /**
         * super runs first, so the base injection is done before getActivityComponent is passed to
         * inject.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        SubscriptionDotPackageEntity getPackageEntity();

        void requestPackageData();

        void requestUserStatus();

        void openPlan();

        void saveConfig();

        void selectVipDot(SubscriptionDotEntity dot);

        void showBalanceInfo();

        void showVipInfo();
    }
}
