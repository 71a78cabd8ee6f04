package com.teltero.login.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.login.VirtualcharacterTypeEntity;
import com.teltero.login.base.contract.BaseLoginActContract$View;

import java.util.List;

/**
 * Last guide page: the kinds of characters the user likes.
 */
public class GuideHomeRoleTypeActContract {

    /**
     * Both hooks do nothing unless overridden to show types and close the guide.
     */
    public abstract static class View extends BaseLoginActContract$View {

        public void showRoleTypes(List<VirtualcharacterTypeEntity> typeEntities){

        }

        public void finishGuide(boolean finished){

        }

        public abstract void inject(ActivityComponent component);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadRoleTypes();

        void saveGuideStep(boolean isSetting, int step, boolean finished);
    }
}
