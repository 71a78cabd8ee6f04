/*
 * Declares the chapter archive fragment's View and Presenter. The presenter loads user details and
 * pages of chapters, opens recommendations, and edits or clicks items by position. The view shows
 * or appends chapter rows and tracks a selected index. The view extends the fragment base and
 * injects through the activity component after the base injection.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.human.HumanChapterListEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.base.contract.BaseHumanFrgContract$View;

import java.util.List;

public class UserHumanDetailsArchivesFrgContract {

    public abstract static class View extends BaseHumanFrgContract$View {
        public void showChapterList(List<HumanChapterListEntity.RowsDTO> list) {
        }

        /**
         * The defaults give null for titles and prices and 0 for count and selection, so callers must
         * handle these when a view does not override them.
         */
        public String getChapterTitle(int index) {
            return null;
        }

        public String getChapterPrice(int index) {
            return null;
        }

        public int getChapterCount() {
            return 0;
        }

        public void showUserDetails(UserHumanDetailsEntity entity) {
        }

        public void appendChapterList(List<HumanChapterListEntity.RowsDTO> list) {
        }

        public void setSelectedIndex(int index) {
        }

        public int getSelectedIndex() {
            return 0;
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            // Base injection first, then the component goes to inject.
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void loadDetails();

        void loadChapters(int page);

        void loadChapterData(int page);

        boolean isClickable();

        void openRecommend(String humanId);

        /**
         * editChapter takes a boxed Integer while onItemClick takes an int, so a null position can
         * only reach editChapter.
         */
        void editChapter(Integer position);

        void onItemClick(int position);
    }
}
