package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.chat.StoryChatListEntity;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stories the user has played: continue, start again, see the details, or delete the play.
 */
public class StoryChatUseListFrgContract {

    public abstract static class View extends BaseChatFrgContract$View {
        /**
         * Returns a fresh empty list on each call by default, so callers need no null check.
         */
        public List<StoryChatListEntity.StoryDTO> getUsedStoryList() {
            return new ArrayList<>();
        }

        public void appendUsedStoryList(List<StoryChatListEntity.StoryDTO> list) {
        }

        public void onUseListRefresh() {
        }

        public void setUsedStoryList(List<StoryChatListEntity.StoryDTO> list) {
        }

        public void finishUseListLoading() {
        }

        public void showResetDialog(Integer position) {
        }

        public void showDeleteDialog(Integer position) {
        }

        public abstract void inject(ActivityComponent activityComponent);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Loads the first page of the played stories. */
        void loadUseList(boolean showLoading);

        /** Loads the page after the stories shown. */
        void loadMoreUseList();

        /** Deletes the play of the story at {@code position}. */
        void deleteStory(Integer position);

        /** Starts the story at {@code position} again from its beginning. */
        void resetStory(Integer position);

        /** Goes on with the play where it stopped. */
        void continueChat(Integer position);

        /** Asks whether to delete the play. */
        void deleteRecord(Integer position);

        /** Opens the story's history. */
        void onItemClick(Integer position);

        /** Asks whether to start the story again. */
        void retry(Integer position);

        void onBackClick();
    }
}
