package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.chat.StoryChatListEntity;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot stories of the story chat home, with pull-to-refresh and load-more.
 */
public class StoryChatHotListFrgContract {

    public abstract static class View extends BaseChatFrgContract$View {
        /**
         * Returns a fresh empty list on each call by default, so items added to it are not kept.
         */
        public List<StoryChatListEntity.StoryDTO> getHotStoryList() {
            return new ArrayList<>();
        }

        public void appendHotStoryList(List<StoryChatListEntity.StoryDTO> list) {
        }

        public void onHotListRefresh() {
        }

        public void setHotStoryList(List<StoryChatListEntity.StoryDTO> list) {
        }

        public void finishHotListLoading() {
        }

        public abstract void inject(ActivityComponent activityComponent);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Loads the first page of hot stories. */
        void loadHotList();

        /** Loads the page after the stories shown. */
        void loadMoreHotList();

        /** Opens the story of the tapped row. */
        void onItemClick(Integer position);

        void onBackClick();

        /** Opens the stories the user has played. */
        void onUseClick();
    }
}
