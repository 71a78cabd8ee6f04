/*
 * Declares an abstract fragment view and a presenter interface for a list of ChatListEntity rows.
 * A subclass must implement the list setters, the page and reload sizes, inject and getPresenter.
 * Every other view callback is a no-op and every other getter returns null until it is overridden.
 * The activity component reaches inject through injectComponent, after the superclass's step.
 */
package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.chat.ChatListEntity;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;

import java.util.List;

/**
 * Session list of the chat home, with pull-to-refresh, load-more and long-press actions.
 */
public class ChatMainFrgContract {

    public abstract static class View extends BaseChatFrgContract$View {
        public abstract void showEmptyView();

        public void openChatAt(int position) {
        }

        public abstract void appendFollowList(List<ChatListEntity.RowsDTO> list);

        public List<ChatListEntity.RowsDTO> getFollowList() {
            // Null by default, so a caller must check before reading the list.
            return null;
        }

        public abstract int getPageSize();

        public String getSearchKeyword() {
            return null;
        }

        public abstract int getReloadSize();

        public abstract void refreshFollowList(List<ChatListEntity.RowsDTO> list);

        public void onLoadFinished() {
        }

        public void showSessionMenu(int position) {
        }

        public void onItemClick(ChatListEntity.RowsDTO rowsDTO) {
        }

        public abstract void setFollowList(List<ChatListEntity.RowsDTO> list);

        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            // Runs the superclass's injection before this view's own inject.
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Shows the cached list at once. */
        void init();

        void refresh();

        void loadMore();

        void saveSessionCache(String json);

        void togglePin(int position);

        /**
         * The row arrives serialized as JSON; togglePin and onSessionClick use its position
         * instead.
         */
        void deleteSession(String rowJson);

        /**
         * Takes a string tag, as onSessionViewLongClick does, not a list position.
         */
        void openChat(String tag);

        void onSessionClick(int position);

        void onSessionViewLongClick(String tag);

        void onSessionLongClick(int position);
    }
}
