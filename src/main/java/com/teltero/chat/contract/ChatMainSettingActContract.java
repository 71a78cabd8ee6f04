package com.teltero.chat.contract;

import android.content.Intent;

import com.teltero.api.dagger.component.ActivityComponent;
import com.teltero.been.chat.ChatModelEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.base.contract.BaseChatActContract$View;

import java.util.List;

/**
 * Settings of one chat: pin, natural chat, reply style, AI model, chat style, search, memory and
 * history, hiding the character and starting the chat anew.
 */
public class ChatMainSettingActContract {

    /**
     * The callbacks are no-ops unless the activity overrides them.
     */
    public abstract static class View extends BaseChatActContract$View {
        public abstract String getSessionId();

        public abstract String getChatContentType();

        public abstract boolean isNatureChat();

        public abstract UserHumanDetailsEntity getHumanDetails();

        /** Whether the user's membership lets the mask and bond pages save. */
        public abstract boolean isHumanDataEnable();

        public void setTopOpen(boolean open) {
        }

        public void toggleTop() {
        }

        public void showHumanDetails(UserHumanDetailsEntity human) {
        }

        public void showUserInfo(UserInfoEntity userEntity) {
        }

        public void showChatModels(List<ChatModelEntity> beans) {
        }

        public void onModelUpdated(String modelId, String modelName) {
        }

        public void setNatureChatStatus(int status) {
        }

        public void setChatContentType(String chatSetType) {
        }

        public void showFirstNatureChatDialog() {
        }

        public void showInitChatDialog() {
        }

        public void openChatGuide() {
        }

        public void showRecoverHistoryCheckDialog() {
        }

        public void showRecoverLoadingDialog() {
        }

        public void showRecoverSuccessDialog() {
        }

        public void showMsgCenterHideDialog() {
        }

        public void toggleUnfold() {
        }

        public void toggleExpendHint() {
        }

        public void showModelPicker() {
        }

        public void dismissLoadingDialog() {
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
        void init();

        /** Loads the AI models the chat can use. */
        void requestSettings();

        /** Loads the user's membership, which decides the history kept. */
        void requestStatus();

        void toggleChatTop();

        void toggleChatContent();

        void toggleNatureChat();

        void onFirstNatureChatDialogShown();

        void toggleChatUnfold();

        void toggleExpendHint();

        void openModel();

        void changeChatModel(String chatModelId, String chatModelName);

        void openStyle();

        void openSearch();

        void onSettingClick();

        void recoverChat();

        void initChat();

        /** Starts the chat anew; {@code keepMemory} keeps what the character remembers. */
        void initChat(boolean keepMemory);

        void hideChat();

        void hideCharacter();

        void onUserSubscribeClick();

        void openUserInfo();

        void openChatBackground();

        void openMask();

        void openFetter();

        void openHistory();

        void uploadImage(String path, boolean compressed);

        void processPickedImage(Intent data);

        void handleActivityResult(int requestCode, int resultCode, Intent data);
    }
}
