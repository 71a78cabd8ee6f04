package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.user.base.view.BaseUserFragment;

import java.util.List;

/**
 * The user's own characters ("mine"): reloaded from the server, a page more on scrolling, one opened in its
 * archives.
 */
public class UserMainMineFrgContract {

    public abstract static class View extends BaseUserFragment {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /** Adds a further page. */
        public abstract void appendMineList(List<UserSiyaEntity.RowsDTO> mineList);

        /** Shows the first page in place of the list, with the total. */
        public abstract void showMineList(List<UserSiyaEntity.RowsDTO> mineList, Integer total);

        /** The page size of a reload (all rows shown so far, at least a page). */
        public abstract int getMineReloadSize();

        /** The page size of a further page. */
        public abstract int getMinePageSize();

        public abstract UserSiyaEntity.RowsDTO getMineItem(int position);

        public abstract UserInfoEntity getUserInfo();

        public abstract void onMineLoadFailed();

        /** The server has no characters of the user. */
        public void showEmptyMine() {
        }

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Reloads the list for this user. */
        void loadMineList(UserInfoEntity userInfo);

        void refresh();

        void requestPage(int page);

        void openItem(int position);

        /** Creates a new character. */
        void createCharacter();

        void goBack();
    }
}
