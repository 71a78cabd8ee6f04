/*
 * Pairs an abstract View over the shared create-activity view with a Presenter. The View must
 * implement getSendText, refreshSiyaId and updateConfirmEnabled; its other hooks are empty
 * defaults. The Presenter exposes the language choices as a map from CreateSiyaLauncherEntity to a
 * selected flag, and takes a type choice as a JSON string. Injection runs the base step first,
 * then the activity component goes to the one-argument injectComponent.
 */
package com.teltero.create.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.create.base.contract.BaseCreateActContract$View;

/**
 * The character step of an AI character: its ID, its inner setting (written or generated) and
 * its language styles.
 */
public class CreateAISiyaCharacterActContract {

    public abstract static class View extends BaseCreateActContract$View {

        public void setInstructText(String instructText) {
        }

        public void setTryLoading(boolean tryLoading) {
        }

        public void setInstructEnabled(boolean enable) {
        }

        public abstract String getSendText();

        public void showConfirmState() {
        }

        public abstract void refreshSiyaId();

        public abstract void updateConfirmEnabled();

        public void showEditState() {
        }

        public void showLanguageList() {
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
        void initData();

        void refreshData();

        /**
         * The map's values are boxed Boolean, so a lookup for an absent key yields null, not
         * false.
         */
        java.util.Map<com.teltero.been.create.CreateSiyaLauncherEntity, Boolean> getLanguageSelectMap();

        void selectSiyaType(String json);

        void loadMoreSiyaTypes();

        void sendData();

        void saveInputText(String text);

        void tryAnother();

        void confirmSiya();

        void selectConstellation();

        void selectMbti();

        void selectCover();
    }
}
