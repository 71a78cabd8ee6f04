package com.teltero.user.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.been.user.UserSiyaEntity;
import com.teltero.user.base.view.BaseUserFragment;

import java.util.List;

/**
 * The characters the user follows: reloaded from the server, a page more on scrolling, one opened in its archives.
 */
public class UserMainAttentionFrgContract {

    public abstract static class View extends BaseUserFragment {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /** Adds a further page. */
        public abstract void appendAttentionList(List<UserSiyaEntity.RowsDTO> rows);

        /** Shows the first page in place of the list, with the total; none shows the empty hint. */
        public abstract void showAttentionList(List<UserSiyaEntity.RowsDTO> rows, Integer total);

        /** The page size of a reload. */
        public abstract int getAttentionReloadSize();

        /** The page size of a further page. */
        public abstract int getAttentionPageSize();

        public abstract UserSiyaEntity.RowsDTO getAttentionItem(int index);

        /** The list could not be loaded. */
        public abstract void onAttentionLoadFailed();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Reloads the list for this user. */
        void loadAttentionList(UserInfoEntity userInfo);

        void requestPage(int page);

        void openItem(int position);
    }
}
