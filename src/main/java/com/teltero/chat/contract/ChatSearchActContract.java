package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;

import java.util.ArrayList;
import java.util.List;

/**
 * Search over the messages of one chat.
 */
public class ChatSearchActContract {

    public abstract static class View extends BaseChatActContract$View {
        public List<SIYAChatDataEntity> getIntroMessages() {
            // Returns a new empty list on every call, so anything added to it is not kept by the view.
            return new ArrayList<>();
        }

        public String getQueryText() {
            // Returns an empty string, never null, unless overridden.
            return "";
        }

        public boolean isKeyboardShown() {
            return false;
        }

        public void hideKeyboard() {
        }

        public void showSearchResults(ArrayList<SIYAChatDataEntity> arrayList) {
        }

        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Reads which chat is searched. */
        void loadInitialData();

        /** Shows the messages that contain the query text. */
        void search();

        /** True while a tap should only close the keyboard. */
        boolean shouldInterceptClick();

        void handleInterceptedClick();

        /** Opens the chat of the tapped result. */
        void onItemClick(Integer position);
    }
}
