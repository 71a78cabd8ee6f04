/*
 * Pairs the followed-feed fragment's View with its Presenter. The Presenter requests, refreshes
 * and pages the list and handles comments, details, images, profiles, subscribe, like and
 * read-more actions. The View must show or append lists, report refresh and load end, toggle
 * likes, and give its page and reload sizes. Injection runs the base step, then inject with
 * getActivityComponent().
 */
package com.teltero.dynamic.contract;

import com.teltero.src.widget.TELTEROTextView;
import android.widget.LinearLayout;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.base.contract.BaseDynamicFrgContract$View;
import java.util.List;

public class DynamicMomentAttFrgContract {

    /**
     * List, page, count and like callbacks are required. getAttentionRows and getAttentionEntity
     * return null unless overridden.
     */
    public abstract static class View extends BaseDynamicFrgContract$View {
        /**
         * Returns null by default, so a caller needs a null check before it iterates.
         */
        public List<DynamicListEntity.RowsDTO> getAttentionRows() {
            return null;
        }

        public abstract void appendAttentionList(DynamicListEntity entity);

        public abstract void onAttentionRefresh();

        /**
         * Required by the contract, and the subclass gives the value.
         */
        public abstract int getAttentionReloadSize();

        public DynamicListEntity getAttentionEntity() {
            return null;
        }

        public abstract void toggleAttentionLike(LinearLayout layout);

        /**
         * Also abstract, so each subclass sets its own page size.
         */
        public abstract int getAttentionPageSize();

        public void scrollAttentionToTop() {
        }

        public abstract void showAttentionList(DynamicListEntity entity);

        public abstract void onAttentionLoadEnd();

        public abstract void inject(ActivityComponent component);

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Always runs after the base injection.
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void requestMomentList();

        void refresh();

        /**
         * Takes the page to load as an int.
         */
        void loadMore(int page);

        boolean canComment();

        /**
         * The full name avoids the contract's nested View, which would otherwise shadow
         * android.view.View.
         */
        void copyContent(android.view.View view);

        void openComments(String postJson);

        void openDetails(int position);

        void openImageDetails(String postJson);

        void openUserProfile(String userId);

        void showMoreDialog(android.view.View view);

        /**
         * The boolean tells the dialog which way to switch the subscription for that sender id.
         */
        void showSubscribeDialog(String senderId, boolean subscribe);

        void toggleLike(LinearLayout layout);

        void toggleReadMore(TELTEROTextView view);
    }
}
