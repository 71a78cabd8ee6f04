/*
 * Pairs an abstract View for the mask screen with the Presenter it talks to. The presenter
 * supplies the gravity entity and reacts to type selection and to submit, release and send clicks.
 * The view renders data and the gender input through its hooks. injectComponent links them by
 * passing the activity component to the subclass's injectComponent overload.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanGravityEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

/** 人类面具界面: the mask the user wears towards a human (name, age, gender, more about them). */
public class HumanMaskActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /** Optional hooks that do nothing by default. */
        public void fillUserInfo() {
        }

        public void confirmCustomGender() {
        }

        public void showCustomGenderInput() {
        }

        public void showGravityData(HumanGravityEntity entity) {
        }

        public void showGravityDraftIcon(HumanGravityEntity entity) {
        }

        public void refreshGenderView() {
        }

        /**
         * This abstract overload shares its name with the no-argument override and differs only by
         * its parameter.
         */
        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            // Base injection runs before the overload, so the subclass is injected only after its
            // parent has finished.
            super.injectComponent();
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        HumanGravityEntity getGravityEntity();

        void setDataChanged(boolean changed);

        void requestData();

        void onViewInit();

        void onSubmitClick();

        void onResume();

        void onPause();

        void onReleaseClick(boolean enabled);

        void onTypeSelected(int type);

        void onDufSendClick();
    }
}
