package com.teltero.chat.contract;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.api.database.been.SIYAStoryChatDataEntity;
import com.teltero.been.chat.CheckPlotViewEntity;
import com.teltero.been.chat.StoryChatSocketEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;
import com.teltero.src.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The story conversation: the story's goal, its scenes shown one by one, the choices offered and the user's own
 * line, until the story ends with its evaluation.
 */
public class StoryChatMainActContract {

    /**
     * setSendEnabled is the only abstract method of the screen's callbacks. Everything else defaults to a no-op, an
     * empty string, an empty list, false or null.
     */
    public abstract static class View extends BaseChatActContract$View {
        public List<String> getOptionList() {
            return new ArrayList<>();
        }

        public boolean isPlotChecked() {
            return false;
        }

        public String getInputText() {
            return "";
        }

        public String getHumanId() {
            return "";
        }

        public StoryChatSocketEntity getSocketEntity() {
            // Returns null by default; check it before reading any socket fields.
            return null;
        }

        public void hideInputPanel() {
        }

        public boolean isVirtualSwitchAllowed() {
            return false;
        }

        public void toggleSaveHistorySelected() {
        }

        public void openInputPanel() {
        }

        public void showPlotCheckResult(CheckPlotViewEntity checkPlotViewEntity) {
        }

        public void showMessageList(List<SIYAStoryChatDataEntity> list) {
        }

        public void onSocketMessage(StoryChatSocketEntity storyChatSocketEntity, boolean isEnd) {
        }

        public void showRecommendOptions() {
        }

        public void showNextScene() {
        }

        public void showResetDialog() {
        }

        public void onRegenerateClick() {
        }

        public void showUserLine(String line) {
        }

        public void showInputPanel() {
        }

        public void goToNextStep() {
        }

        public void showLeaveDialog() {
        }

        public void setInputVisible(boolean visible) {
        }

        public abstract void setSendEnabled(boolean enabled);

        public boolean hasMainCharacter() {
            return false;
        }

        public CustomTextView getResultTextView() {
            // Returns null unless overridden, so the title view must be checked before use.
            return null;
        }

        public boolean isLoadingShown() {
            // Returns false unless overridden, whatever getInputText returns.
            return false;
        }

        public String getSessionId() {
            return "";
        }

        public String getPlotId() {
            return "";
        }

        /** Called once the story has been started, to send its opening line. */
        public void onStartSocket() {
        }

        public abstract void injectComponent2(ActivityComponent activityComponent);

        public abstract Object getPresenter();

        @Override
        public void injectComponent() {
            super.injectComponent();
            injectComponent2(getActivityComponent());
        }
    }

    public interface Presenter {
        /** Back pressed: asks whether to keep the play. */
        void handleBack();

        void onBackClick();

        /** Shows the next scene. */
        void handleResultNext();

        /** Starts the story from its goal. */
        void handleTargetNext();

        void onResultClick();

        void onTargetClick();

        /** Opens the input for the user's own line. */
        void onInputClick();

        void onSendClick();

        /** A choice (or, last, the user's own line) picked. */
        void onItemClick(Integer position);

        /** Sends a line of the user's to the story. */
        void sendMessage(String msgId, String text, String type);

        void onResetClick();

        void resetPlot();

        /** Goes on with a play where it stopped. */
        void restorePlot();

        /** Reads the story's goal and main character from the server. */
        void refreshPlotView();

        /** Listens to the socket, and asks it to connect if it is not. */
        void refreshConnection();

        void onFoldClick();

        void onVirtualClick();

        void onBaseLayoutClick();

        void onLayoutChanged();

        void onSaveHistoryClick();

        void onSaveHistorySelectClick();
    }
}
