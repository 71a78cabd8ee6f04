/*
 * Declares a fragment View whose only work is injection, running the base step and then passing
 * getActivityComponent() to inject, plus an empty Presenter interface.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.human.base.contract.BaseHumanFrgContract$View;

public class HumanAttentionFraContract {

    public abstract static class View extends BaseHumanFrgContract$View {

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
    }
}
