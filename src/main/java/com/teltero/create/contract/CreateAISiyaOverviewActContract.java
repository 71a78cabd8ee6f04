/*
 * Declares a screen contract: an abstract View over the shared create-activity view with empty
 * defaults for the overview text, the loading state and the enabled state. Its Presenter loads
 * data and generates an overview or more body. Injection runs the base step, then hands the
 * activity component to the one-argument injectComponent.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * BaseActView模版类.
 *
 */
public class CreateAISiyaOverviewActContract {

    public abstract static class View extends BaseCreateActContract$View {
        /**
         * Do-nothing defaults, so subclasses override only the calls they need.
         */
        public void setOverviewText(String title) {

        }

        public void setTryLoading(boolean loading) {

        }

        public void setOverviewEnabled(boolean enabled) {

        }

        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadData();

        void generateOverview();

        void generateMoreBody();
    }
}
