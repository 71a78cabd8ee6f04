package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.chat.StoryChatCreateEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;

/**
 * Switching the character the user plays in a story: the recommended, followed and own characters in three lists,
 * one picked, then confirmed.
 */
public class StoryChangeVirtualActContract {

    public abstract static class View extends BaseChatActContract$View {
        public void setSelectedIndex(int index) {
        }

        public String getSessionId() {
            return "";
        }

        public String getPlotId() {
            return "";
        }

        public StoryChatCreateEntity.PlotDTO getPlot() {
            // Returns null by default, while the string getters return empty strings; check it before
            // reading the plot.
            return null;
        }

        public String getRoleName() {
            return "";
        }

        public void setSelectedCharacter(String characterJson) {
        }

        public void showChangeConfirmDialog() {
        }

        public abstract void inject(ActivityComponent activityComponent);

        public abstract Presenter getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Shows the list of the tab tapped: 0 recommended, 1 followed, 2 the user's own. */
        void switchList(int index);

        /** Asks to confirm the switch to the character picked. */
        void changeVirtual();

        /** The switch confirmed: the story goes on with the character picked. */
        void onDialogCancel();
    }
}
