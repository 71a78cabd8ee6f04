/*
 * Pairs the world-feed fragment's View with its Presenter. The Presenter refreshes and pages the
 * feed and opens chapters, details, profiles, the more dialog and like toggles. The View supplies
 * list, refresh, load-end and like callbacks plus its page and reload sizes. Injection runs the
 * base step, then the abstract setupFragmentComponent with getActivityComponent().
 */
package com.teltero.dynamic.contract;

import android.widget.LinearLayout;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.dynamic.base.contract.BaseDynamicFrgContract$View;
import java.util.List;

public class DynamicMomentWorldFrgContract {

    /**
     * Required world-feed callbacks. getWorldRows and getWorldEntity return null unless a subclass
     * overrides them.
     */
    public abstract static class View extends BaseDynamicFrgContract$View {
        /**
         * Null unless overridden, so callers must check before they use the list.
         */
        public List<DynamicListEntity.RowsDTO> getWorldRows() {
            return null;
        }

        public abstract void appendWorldList(DynamicListEntity entity);

        public abstract void onWorldRefresh();

        public abstract int getWorldReloadSize();

        public DynamicListEntity getWorldEntity() {
            return null;
        }

        public abstract void showWorldList(DynamicListEntity entity);

        public abstract void toggleWorldLike(LinearLayout layout);

        /**
         * Abstract, so every subclass has to give a page size.
         */
        public abstract int getWorldPageSize();

        public void scrollWorldToTop() {
        }

        public abstract void onWorldLoadEnd();

        /**
         * This is where the subclass does its own injection.
         */
        public abstract void setupFragmentComponent(ActivityComponent component);

        @Override
        public void injectComponent() {
            super.injectComponent();
            // Runs after super.injectComponent().
            setupFragmentComponent(getActivityComponent());
        }
    }

    public interface Presenter {
        void refreshWorldList();

        void refresh();

        void loadPage(int page);

        /**
         * Takes a whole row, while openDetails takes only a position.
         */
        void openChapter(DynamicListEntity.RowsDTO post);

        void openDetails(int position);

        void openUserProfile(String userId);

        /**
         * Qualified because this contract's View class shadows android.view.View.
         */
        void showMoreDialog(android.view.View view);

        void toggleLike(LinearLayout layout);
    }
}
