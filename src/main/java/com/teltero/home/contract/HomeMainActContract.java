/*
 * Declares the home screen's view and presenter roles. The abstract View extends the home base
 * activity and hooks its injectComponent: after the base class runs, the concrete activity injects
 * itself from the activity component. The Presenter interface lists the lifecycle and
 * tab-switching calls a view can make.
 */
package com.teltero.home.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.home.base.view.BaseHomeActivity;

/**
 * Home screen: three pages (0 discover, 1 messages, 2 moment) switched by the tab bar.
 */
public class HomeMainActContract {

    public abstract static class View extends BaseHomeActivity {

        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        public abstract void selectDiscoverTab();

        public abstract void selectMsgTab();

        public abstract void selectMomentTab();

        public abstract void refreshUnReadCount();

        public abstract void startSocketService();

        /** Hides the first-run hint over the home screen. */
        public void hideFirstOpenLayout() {
        }

        @Override
        public void injectComponent() {
            // The base class's step runs before the subclass's inject.
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void prepareData();

        void beforeInitView();

        void afterInitView();

        void refreshLoginData();

        void refreshOnResume();

        void switchToDiscover();

        void switchToMessage();

        void switchToMoment();
    }
}
