package com.teltero.login.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.login.base.contract.BaseLoginActContract$View;

/**
 * First guide page: the user's name and gender.
 */
public class GuideHomeActContract {

    /**
     * The message and closing hooks do nothing unless a subclass overrides them.
     */
    public abstract static class View extends BaseLoginActContract$View {
        public void showMessage(String message) {
        }

        public void finishGuide() {
        }

        public abstract void injectComponent(ActivityComponent component);

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestGuideStep(boolean isSetting, int step);

        void onAttrClick(String attr);
    }
}
