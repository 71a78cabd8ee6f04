/*
 * Pairs a transfer screen's View, whose showTransferResult receives a DynamicMintEntity, with a
 * Presenter that requests a mint by post and chapter id, submits the transfer and pauses.
 * Injection runs the base step, then injectComponent with getActivityComponent().
 */
package com.teltero.dynamic.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.dynamic.DynamicMintEntity;
import com.teltero.dynamic.base.contract.BaseDynamicActContract$View;

public class DynamicTransferActContract {

    /**
     * The result hook is optional and does nothing by default.
     */
    public abstract static class View extends BaseDynamicActContract$View {
        public void showTransferResult(DynamicMintEntity response) {
        }

        public abstract void injectComponent(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Comes after super.injectComponent(), so the base injection runs first.
            injectComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        /**
         * Needs both the post id and the chapter id.
         */
        void requestMint(String postId, String chapterId);

        void submitTransfer();

        void pause();
    }
}
