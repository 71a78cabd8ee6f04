/*
 * Declares the two sides of a fragment that lists a user's posts as HumanPostEntity rows. The View
 * shows rows either alone or with a UserHumanDetailsEntity, names the archive user, binds the like
 * layout, and gives the page size and whether more pages exist. The presenter loads pages by
 * number and takes like, talk, look, item, text and image clicks. Injection runs the base step,
 * then passes getActivityComponent() to injectDependencies.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import android.widget.LinearLayout;

import com.teltero.been.human.HumanPostEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.base.contract.BaseHumanFrgContract$View;

import java.util.List;

public class UserHumanPostArchivesFrgContract {

    public abstract static class View extends BaseHumanFrgContract$View {

        public abstract void showPosts(List<HumanPostEntity.RowsDTO> rows);

        public abstract void showPostsWithUser(List<HumanPostEntity.RowsDTO> rows,
                                               UserHumanDetailsEntity user);

        public void showUserHeader(UserHumanDetailsEntity user) {
        }

        public UserHumanDetailsEntity getCurrentUser() {
            // Default is null rather than an empty object, so a caller must check for null unless
            // a subclass overrides this.
            return null;
        }

        public abstract UserHumanDetailsEntity getArchiveUser();

        public List<HumanPostEntity.RowsDTO> getPostList() {
            // Default is null rather than an empty list, so iterate only after a null check or an
            // override.
            return null;
        }

        public void updateItemState(String postId, int type) {
        }

        public abstract void bindLikeLayout(LinearLayout likeLayout);

        public abstract int getPageSize();

        public abstract Boolean hasMore();

        public abstract void injectDependencies(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectDependencies(getActivityComponent());
        }
    }

    public interface Presenter {
        void start();

        void resume();

        void loadPage(int page);

        void onLikeClick(android.widget.LinearLayout layout);

        boolean canTalk();

        void startTalk(String postJson);

        void onLookClick(String postJson);

        void onItemClick(int position);

        /**
         * android.view.View is written in full because the simple name View here means the nested
         * class.
         */
        void showMoreDialog(android.view.View anchor);

        void onTextLongClick(android.view.View text);

        void onImageClick(String tag);
    }
}
