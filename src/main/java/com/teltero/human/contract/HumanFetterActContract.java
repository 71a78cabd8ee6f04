package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanGravityEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/** 人类羁绊界面 */
public class HumanFetterActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /**
         * Optional hooks that do nothing by default. Info and rank both receive the same entity type.
         */
        public void showFetterInfo(HumanGravityEntity entity) {}
        public void showFetterRank(HumanGravityEntity entity) {}
        public void hideFetterLoading() {}

        public abstract void injectComponent11(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent11(getActivityComponent());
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
