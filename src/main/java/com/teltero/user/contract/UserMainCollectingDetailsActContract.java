package com.teltero.user.contract;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.user.UserCollectNFTDetailsEntity;
import com.teltero.been.user.UserNFTListEntity;
import com.teltero.user.base.view.BaseUserActivity;

import java.util.List;

/**
 * A collected card in detail: its front (the picture or video) and its back (the card's data), turned over by a
 * tap; a chapter's card opens its character's chat.
 */
public class UserMainCollectingDetailsActContract {

    public abstract static class View extends BaseUserActivity {
        public abstract void attachTo(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        /** Shows the card's details; local ones come from the screen's extras, not the server. */
        public void showDetails(UserCollectNFTDetailsEntity dataDTO, boolean isLocalData) {
        }

        public abstract UserCollectNFTDetailsEntity getDetailsEntity();

        public abstract String getName();

        public abstract String getDescription();

        public abstract String getPrice();

        public abstract String getTotalSupply();

        public abstract String getVirtualCharacterId();

        public abstract String getDefaultStatus();

        /** The card's picture, for the full-screen view. */
        public abstract List<LocalMedia> getLocalMediaList();

        /** Turns the card over. */
        public abstract void flipCard();

        public abstract void pauseVideo();

        @Override
        public void injectComponent() {
            super.injectComponent();
            attachTo(getActivityComponent());
        }
    }

    public interface Presenter {
        /** The list row the screen was opened with. */
        void setRowsData(UserNFTListEntity.RowsDTO rowsDTO);

        /** Loads the card's details from the server. */
        void loadDetails(UserNFTListEntity.RowsDTO rowsDTO, boolean isLocalData);

        /** The full-screen button: "0" the picture, "1" the video. */
        void onFullImageClick(String tag);

        void onNftImageClick();

        void onNftRightImageClick();

        void onSubmitClick();

        void onChatClick();
    }
}
