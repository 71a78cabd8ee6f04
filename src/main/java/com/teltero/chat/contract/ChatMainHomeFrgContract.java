package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;

/**
 * Chat home: two tabs, the session list (0) and the follow list (1).
 */
public class ChatMainHomeFrgContract {

    /**
     * Adds no members of its own beyond injection; it only gives this fragment its own view type.
     */
    public abstract static class View extends BaseChatFrgContract$View {
        public abstract void inject(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
    }
}
