package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.chat.base.contract.BaseChatActContract$View;

/**
 * Preview of a chat bubble colour style; saving it is for VIP users only.
 */
public class ChatMainSettingStyleShowActContract {

    /**
     * showStylePreview does nothing unless a subclass overrides it.
     */
    public abstract static class View extends BaseChatActContract$View {
        public void showStylePreview() {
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
        /** Saves the previewed style (the view checks the VIP level and stores it). */
        void saveStyle();
    }
}
