package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.chat.base.contract.BaseChatActContract$View;

/**
 * A list of chats paged one conversation a page; swiping moves to the next chat.
 */
public class ChatMainListActContract {

    /**
     * Both callbacks do nothing unless a subclass overrides them.
     */
    public abstract static class View extends BaseChatActContract$View {
        public void updateListState(boolean bl, boolean bl2) {
        }

        public void setEmptyState(boolean bz) {
        }

        public abstract void setupActivityComponent(ActivityComponent activityComponent);

        @Override
        public void injectComponent() {
            super.injectComponent();
            setupActivityComponent(getActivityComponent());
        }
    }

    public interface Presenter {
    }
}
