package com.teltero.login.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.login.base.contract.BaseLoginActContract$View;

/**
 * Guide page of the user's own gender.
 */
public class GuideHomeGenderActContract {

    /**
     * The hook that closes the guide does nothing unless it is overridden.
     */
    public abstract static class View extends BaseLoginActContract$View {

        public void finishGuide(){
        }

        public abstract void injectComponent(ActivityComponent component);

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void navigate(boolean isSetting, int step);
    }
}
