/*
 * Pairs a picture-post details fragment View with a Presenter that loads post details by id and
 * handles default clicks, long clicks, opening a user's home and previewing an image by URL.
 * Injection runs the base fragment step first, then the abstract inject with
 * getActivityComponent().
 */
package com.teltero.dynamic.contract;

import com.teltero.src.widget.TELTEROTextView;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.dynamic.base.contract.BaseDynamicFrgContract$View;

public class DynamicDetailsPicFrgContract {

    /**
     * Optional hooks. Pictures report disabled unless a subclass enables them.
     */
    public abstract static class View extends BaseDynamicFrgContract$View {
        public boolean isPicEnabled() {
            return false;
        }

        public void showPicDetails(DynamicPostDetailsEntity entity) {
        }

        public void onPicReady() {
        }

        public abstract void inject(ActivityComponent component);

        /**
         * Returns Object, so callers have to cast to the presenter type they expect.
         */
        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Runs second, after super.injectComponent().
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestPostDetails(String postId);

        void onDefaultClick(TELTEROTextView view);

        /**
         * Fully qualified because the contract's own View class hides android.view.View here.
         */
        void onDetailsLongClick(android.view.View view);

        void openUserHome(String userId);

        /**
         * Takes the image address as a plain String.
         */
        void previewImage(String url);
    }
}
