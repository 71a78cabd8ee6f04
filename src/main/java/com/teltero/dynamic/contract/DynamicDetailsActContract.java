/*
 * Pairs a post-details View with a Presenter. The View has callbacks for loaded details, load
 * errors by int code, and like toggling on a LinearLayout. The Presenter requests details by post
 * id, handles like clicks, checks and opens talk, and shows the more-menu. Injection runs in two
 * steps: the base injectComponent, then the abstract inject with getActivityComponent().
 */
package com.teltero.dynamic.contract;

import android.widget.LinearLayout;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.dynamic.DynamicPostDetailsEntity;
import com.teltero.dynamic.base.contract.BaseDynamicActContract$View;

public class DynamicDetailsActContract {

    /**
     * Every hook is optional. getRowsDto returns null unless overridden, so callers must handle a
     * missing row.
     */
    public abstract static class View extends BaseDynamicActContract$View {
        public DynamicListEntity.RowsDTO getRowsDto() {
            return null;
        }

        /**
         * Receives the whole response wrapper, not only the details entity.
         */
        public void onDetailsLoaded(HttpResponseBean<DynamicPostDetailsEntity> response) {
        }

        public void onDetailsError(int code) {
        }

        public void toggleLike(LinearLayout layout) {
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Called only after the base injection has finished.
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestDetails(String postId);

        void onLikeClick(LinearLayout layout);

        /**
         * The boolean lets a caller check whether talk is available before calling openTalk.
         */
        boolean isTalkAvailable();

        void openTalk(String postJson);

        /**
         * Written fully qualified because the nested class View shadows android.view.View
         * throughout this contract.
         */
        void showMoreMenu(android.view.View view);
    }
}
