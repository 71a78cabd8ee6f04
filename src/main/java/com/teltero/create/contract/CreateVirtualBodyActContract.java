/*
 * Contract between the body page's view and its presenter: the view extends the shared create view
 * and adds two optional hooks, while the presenter offers three page switches.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * 创建虚拟人身体这页View
 *
 */
public class CreateVirtualBodyActContract {

    public abstract static class View extends BaseCreateActContract$View {

        /**
         * Both hooks are no-ops until a view overrides them.
         */
        public void selectBodyTab(int tabIndex){}

        public void showBodyCount(int bodyType){}

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            // The base class's injection finishes before the subclass's inject receives the
            // activity component.
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void showShowRoom();

        void showAi();

        void showUpload();
    }
}
