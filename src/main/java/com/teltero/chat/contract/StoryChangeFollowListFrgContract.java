package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.chat.StoryChangeRecommendListEntity;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * The characters the user follows a story's character can be switched to, with pull-to-refresh and load-more; one of them is picked.
 */
public class StoryChangeFollowListFrgContract {

    public abstract static class View extends BaseChatFrgContract$View implements StoryChangeListView {
        public List<StoryChangeRecommendListEntity> getRecommendList() {
            // Returns a fresh empty list on each call unless overridden, so callers can iterate
            // without a null check.
            return new ArrayList<>();
        }

        public void appendRecommendList(List<StoryChangeRecommendListEntity> list) {
        }

        public String getSessionId() {
            // Returns an empty string rather than null by default.
            return "";
        }

        public void setRecommendList(List<StoryChangeRecommendListEntity> list) {
        }

        public void finishLoading() {
        }

        public void selectItem(Integer position) {
        }

        public void clearSelection() {
        }

        public abstract void inject(ActivityComponent activityComponent);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Loads the first page. */
        void refresh();

        /** Loads the page after the characters shown. */
        void loadMore();

        /** Picks the character of the tapped row. */
        void onItemClick(Integer position);
    }
}
