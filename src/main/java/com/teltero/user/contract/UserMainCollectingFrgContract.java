package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserNFTListEntity;
import com.teltero.user.base.view.BaseUserFragment;

import java.util.List;

/**
 * The user's collections (cards collected from posts): reloaded from the server, a page more on scrolling, one
 * opened in its details.
 */
public class UserMainCollectingFrgContract {

    public abstract static class View extends BaseUserFragment {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /** Adds a further page. */
        public abstract void appendCollectingList(List<UserNFTListEntity.RowsDTO> data);

        /** Shows the first page in place of the list, with the total. */
        public abstract void showCollectingList(List<UserNFTListEntity.RowsDTO> data, Integer total);

        /** The page size of a reload. */
        public abstract int getCollectingReloadSize();

        /** The page size of a further page. */
        public abstract int getCollectingPageSize();

        public abstract List<UserNFTListEntity.RowsDTO> getCollectingList();

        public abstract UserInfoEntity getUserInfo();

        public abstract void onCollectingLoadFailed();

        /** The server has no collections of the user. */
        public void showEmptyCollecting() {
        }

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Reloads the list for this user. */
        void loadCollectingList(UserInfoEntity userInfo);

        void refresh();

        void requestPage(int page);

        void openItem(int position);
    }
}
