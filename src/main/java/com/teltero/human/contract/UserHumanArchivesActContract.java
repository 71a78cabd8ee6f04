/*
 * Declares the two sides of a user's archive page, built around one UserHumanDetailsEntity. The
 * View must show and hand back that entity and supply the presenter. Its other hooks default to
 * empty id text, false for owner and following, and dialog, tab and empty-post hooks that do
 * nothing. The presenter takes lifecycle calls, clicks on the page's controls, a picked image path
 * and activity results.
 */
package com.teltero.human.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.human.base.contract.BaseHumanActContract$View;

public class UserHumanArchivesActContract {

    public abstract static class View extends BaseHumanActContract$View {

        /** The id shown on the page; named so that it does not hide Context's own getUserId(). */
        public String getUserIdText(){
            return "";
        }

        public abstract void showUserDetails(UserHumanDetailsEntity entity);
        public Boolean isOwner(){
            // The return type is the boxed Boolean; this default gives false, never null.
            return false;
        }
        public abstract UserHumanDetailsEntity getUserDetails();
        public void showEmptyPosts() {

        }
        public void selectTab(int position) {

        }
        public void showHiddenDialog() {

        }
        public void showNotMineStarDialog() {

        }

        public boolean isFollowing() {
            // Defaults to false, so without an override the user always reads as not followed.
            return false;
        }

        public abstract void inject(ActivityComponent component);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        void onViewCreated();

        void onResume();

        void refresh();

        void onAttentionClick();

        void onChatClick(String sessionId, String type);

        void onDynamicAddClick();

        void onResetClick();

        void onNameLongClick();

        void onIntimacyClick();

        void onStarIconClick();

        void onHideClick();

        void onHeaderClick(String avatarUrl);

        void onIdCopyClick();

        void onTabClick(int position);

        void onImagePicked(String path);

        /**
         * The Intent type is written in full because it is not imported here.
         */
        void onActivityResult(int requestCode, int resultCode, android.content.Intent data);
    }
}
