package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.chat.base.contract.BaseChatActContract$View;

/**
 * Choice of a chat bubble colour style; going on to its preview is for VIP users only.
 */
public class ChatMainSettingStyleActContract {

    /**
     * All three callbacks are no-ops unless the activity overrides them.
     */
    public abstract static class View extends BaseChatActContract$View {
        public void setStyleIndex(int index) {
        }

        public void showStyleReset() {
        }

        public void clearStyle() {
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
        /** Marks colour style {@code index} (1 to 9) as chosen. */
        void selectStyleColor(int index);

        /** Clears the choice. */
        void onTitleNewClick();

        /** Goes on with the chosen style to its preview. */
        void saveStyle();
    }
}
