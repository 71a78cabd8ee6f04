/*
 * Pairs a voice-post details fragment View with a Presenter that loads post details by id and
 * handles default and long clicks, opening a user's home and full screen. The View's hooks,
 * including onVideoStart, do nothing until a subclass overrides them. Injection goes base first,
 * then inject with getActivityComponent().
 */
package com.teltero.dynamic.contract;

import com.teltero.src.widget.TELTEROTextView;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.dynamic.base.contract.BaseDynamicFrgContract$View;

public class DynamicDetailsVoiceFrgContract {

    /**
     * Optional voice hooks that do nothing unless a subclass overrides them.
     */
    public abstract static class View extends BaseDynamicFrgContract$View {
        public void onVoiceReady() {
        }

        public void showVoiceDetails(DynamicPostDetailsEntity entity) {
        }

        public void toggleFullScreen() {
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        /**
         * Another optional hook with an empty default body.
         */
        public void onVideoStart() {
        }

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Always runs after the base injection.
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadPostDetails(String postId);

        void onDefaultClick(TELTEROTextView view);

        /**
         * Fully qualified because the simple name View here means this contract's nested class.
         */
        void onDetailsLongClick(android.view.View view);

        void openUserHome(String userId);

        /**
         * Takes no arguments, so the presenter has to know which view to expand.
         */
        void openFullScreen();
    }
}
