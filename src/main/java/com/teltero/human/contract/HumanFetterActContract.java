/*
 * Declares the two sides of one screen. The abstract View has show and reset hooks that a
 * presenter can call. The Presenter interface has load, submit, lifecycle and click methods that
 * the view calls. The view wires itself through injectComponent, which hands the activity
 * component to the subclass's inject.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanGravityEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/** 人类羁绊界面 */
public class HumanFetterActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /**
         * Optional hooks that do nothing by default. Both show methods receive the same entity type.
         */
        public void showFetterDraftIcon(HumanGravityEntity entity) {}
        public void showFetterData(HumanGravityEntity entity) {}
        public void resetContentChanged() {}

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            // The base class's own injection runs first, and only then is the activity component
            // fetched and passed to inject.
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        com.teltero.been.human.HumanGravityEntity getFetterEntity();

        void setContentChanged(boolean changed);

        void init();

        void loadData();

        void onSubmitClick();

        void onResume();

        void onPause();

        void onReleaseClick(boolean enabled);
    }
}
