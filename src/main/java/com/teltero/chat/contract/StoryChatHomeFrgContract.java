package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;

/**
 * The story chat home: the hot stories and the played stories, one page each.
 */
public class StoryChatHomeFrgContract {

    /**
     * Adds no members; it only gives this fragment its own view type.
     */
    public abstract static class View extends BaseChatFrgContract$View {

        public abstract Object getPresenter();

        public abstract void inject(ActivityComponent activityComponent);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
    }
}
