/*
 * Declares the points screen's view/presenter contract. The view's tab switches, guide opening and
 * info display are no-op hooks for a subclass to override. The presenter exposes info and price
 * requests plus the tab and setting click handlers.
 */
package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserIntegralInfoEntity;
import com.teltero.user.base.view.BaseUserActivity;

/**
 * Points: the balance and total, and three pages (exchange goods, points in, points out).
 */
public class UserIntegralActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void injectComponent(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        public void showExchangeTab() {
        }

        public void showHistoryTab() {
        }

        public void showOutputTab() {
        }

        /** Opens the points guide. */
        public void openIntegralGuide() {
        }

        public void showIntegralInfo(UserIntegralInfoEntity entity) {
        }

        /**
         * Runs the base step first, then hands the activity component to the subclass's abstract
         * overload, so subclasses only implement that overload.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestIntegralInfo();

        void requestIntegralPrice();

        void onExchangeClick();

        void onHistoryClick();

        void onOutputClick();

        void onSettingClick();
    }
}
