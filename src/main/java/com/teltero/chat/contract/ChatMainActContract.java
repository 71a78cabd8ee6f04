/*
 * Defines both sides of the main chat screen. View is an abstract fragment base in which only the
 * methods marked abstract must be written; the rest have empty bodies or fixed return values, so a
 * subclass overrides just what it shows. Presenter names what the screen asks of its logic, from
 * loading the character and history, through sending, resending and selecting, to media actions.
 * injectComponent ties the view into dependency injection by running the parent's step before
 * handing the activity component to inject.
 */
package com.teltero.chat.contract;

import android.content.Intent;

import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.been.chat.ChatCreateEntity;
import com.teltero.been.chat.ChatIntimacyEntity;
import com.teltero.been.chat.ChatLoopOverviewEntity;
import com.teltero.been.create.RoleTypeEntity;
import com.teltero.been.event.EventSocketLastMessage;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.chat.base.contract.BaseChatFrgContract$View;
import com.luck.picture.lib.entity.LocalMedia;

import com.teltero.api.dagger.component.ActivityComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation with one character: send text, pictures and voice over the socket, receive the
 * character's replies, page through the history, and multi-select messages to share or delete.
 */
public class ChatMainActContract {

    /**
     * View side of the main chat screen. Subclasses must implement the abstract methods; every
     * other method is a no-op or returns a fixed default until it is overridden.
     */
    public abstract static class View extends BaseChatFrgContract$View {
        /**
         * A hook with an empty body: until a subclass overrides it, calls leave the screen
         * unchanged, and the same holds for every other non-abstract void method here.
         */
        public void enterSelectMode(Integer position, int editMode) {
        }

        public void setInputActive(boolean active) {
        }

        public void showRolePicker(UserHumanDetailsEntity userHumanDetailsEntity) {
        }

        public void requestHotChatSwitch() {
        }

        public void setSelectCount(int selectCount) {
        }

        public abstract void setInputEnabled(boolean enabled);

        public void setTotalCount(int total) {
        }

        /**
         * isSum arrives with the event; the default body drops both arguments, so socket messages
         * are not shown until a subclass overrides it.
         */
        public void onSocketMessageReceived(EventSocketLastMessage eventSocketLastMessage, boolean isSum) {
        }

        public void removeMessages(List<SIYAChatDataEntity> list) {
        }

        public void removeMessageAt(int position) {
        }

        public void clearSearchResults() {
        }

        public void setReplyArrived(boolean arrived) {
        }

        public void setListOpened(boolean opened) {
        }

        public void showHistoryRecovered() {
        }

        public void resetToVoiceInput() {
        }

        public void finishLoading() {
        }

        /**
         * Abstract and returns a primitive, so a subclass must produce some int even when it shows
         * no messages.
         */
        public abstract int getTopMessageId();

        public void applyPendingExpand() {
        }

        /**
         * Takes a boxed position, matching the presenter's Integer-taking calls; a null cannot
         * serve as an index.
         */
        public abstract SIYAChatDataEntity getMessageAt(Integer position);

        public void closeInput() {
        }

        /**
         * getItemCount is not derived from this list; its default stays 0 until it is overridden
         * separately.
         */
        public abstract List<SIYAChatDataEntity> getMessageList();

        public void hideLoadingDialog() {
        }

        /**
         * Returns 0 until overridden; a view that offers several response modes must override it.
         */
        public int getResponseMode() {
            return 0;
        }

        public void showPointDescDialog() {
        }

        public Intent getLaunchIntent() {
            // Returns null unless overridden, so callers must check it before reading any extras.
            return null;
        }

        public void hideTyping() {
        }

        public List<LocalMedia> getSelectedMedia() {
            // Returns null, not an empty list, unless overridden; check it before iterating.
            return null;
        }

        public void clearLastVirtualId() {
        }

        public int getEditMode() {
            // Defaults to -1, which is outside any list index, so check it before using it as a
            // position.
            return -1;
        }

        public void onLoginRequired() {
        }

        public boolean isSendEnabled() {
            // Defaults to true, so the input counts as visible unless a subclass reports otherwise.
            return true;
        }

        public void onClickSend() {
        }

        public int getItemCount() {
            // Returns 0 unless overridden, which reads the same as an empty list.
            return 0;
        }

        /**
         * Fully qualified because the nested class named View hides android.view.View throughout
         * this contract, Presenter included.
         */
        public void playVoice(android.view.View view) {
        }

        public int getSelectMode() {
            return 0;
        }

        public void resetVoicePlayer(android.view.View view) {
        }

        public abstract String getInputText();

        public void notifyRowChanged(int position) {
        }

        public boolean isSendAllowed() {
            // Defaults to true, so auto-scroll stays on unless a subclass turns it off.
            return true;
        }

        /**
         * False unless overridden; the presenter is given the same notion separately through
         * setSmartFragment.
         */
        public boolean isSmartFragment() {
            return false;
        }

        public abstract String getMessageText(Integer position);

        public boolean isKeyboardShown() {
            return false;
        }

        public void showMemoryHintDialog() {
        }

        public void toggleListOpened() {
        }

        /**
         * This and isNaturalChatEnabled read as off until a subclass reports otherwise.
         */
        public boolean isHotChatEnabled() {
            return false;
        }

        public boolean isNaturalChatEnabled() {
            return false;
        }

        public void setHistoryEnabled(boolean enabled) {
        }

        public void setFollowState(boolean showHint) {
        }

        public void scheduleGreeting(boolean isCreateResult) {
        }

        public Boolean getPinned() {
            // Boxed flag that is null by default; unboxing it without a check throws
            // NullPointerException.
            return null;
        }

        public void updatePullEnabled(boolean isHomeChat, boolean isOpenScroll) {
        }

        public void confirmDeleteSelected() {
        }

        public void showMediaPreview(ArrayList<LocalMedia> arrayList) {
        }

        /**
         * Abstract, while isSendAllowed defaults to true whatever value this is given.
         */
        public abstract void setAllowSend(boolean allowSend);

        /**
         * Abstract; it takes an ArrayList, unlike replaceMessages, so callers must hold that
         * concrete type.
         */
        public abstract void insertMessages(ArrayList<SIYAChatDataEntity> messages, boolean hasOverview);

        public abstract void replaceMessages(List<SIYAChatDataEntity> messages, boolean saveToLocal);

        public void showFirstSoundDialog() {
        }

        public void showCreateResult(ChatCreateEntity chatCreateEntity) {
        }

        public abstract void setUserInfo(UserHumanDetailsEntity userHumanDetailsEntity);

        public void showLoopOverview(ChatLoopOverviewEntity chatLoopOverviewEntity) {
        }

        public void removeSelectedMedia(int position) {
        }

        /**
         * Abstract; the caller chooses for each update whether to scroll and whether to animate.
         */
        public abstract void updateMessage(SIYAChatDataEntity message, boolean isOpenScroll, boolean isShowAnim);

        public void showRecordCancel(boolean cancel) {
        }

        /**
         * Receives one sample per call; a short bounds it to -32768 through 32767.
         */
        public abstract void addWaveData(short amplitude);

        public void showIntimacy(ChatIntimacyEntity.CurrentIntimacyDTO currentIntimacyDTO) {
        }

        public void hideWave() {
        }

        public void setHotChatAllowed(boolean allowed) {
        }

        public void dismissRolePicker(RoleTypeEntity roleTypeEntity) {
        }

        public void showRewriteDialog(Integer position) {
        }

        public void hideKeyboard() {
        }

        public void setLaunchIds(String virtualCharacterId, String sessionId, String roleType) {
        }

        public void dismissRecoverLoading() {
        }

        public void showLoadMore() {
        }

        public void showEditChoices(Integer position, List<String> choices, int editMode) {
        }

        public void showNetworkError() {
        }

        public void confirmBacktrack(Integer position) {
        }

        public void setTypingVisible(boolean visible) {
        }

        public void showWave() {
        }

        public void insertBrackets() {
        }

        public void onDownloadItem(Integer position) {
        }

        /**
         * Empty by default, so isSendEnabled keeps returning true whatever this is given until
         * both are overridden.
         */
        public void setSendEnabled(boolean enabled) {
        }

        /**
         * Abstract and independent of setSelectCount, whose default body ignores the number
         * passed.
         */
        public abstract int getSelectedCount();

        public void showFirstRoleTypeDialog() {
        }

        public abstract void exitSelectMode();

        public void showIntimacyScore(Integer score) {
        }

        public void postTalkAbout(SIYAChatDataEntity sIYAChatDataEntity) {
        }

        public abstract void resetInput();

        public void scrollToMessage(int position) {
        }

        public void toggleHotChatEnabled() {
        }

        /**
         * Abstract; within this class it is called only from injectComponent below.
         */
        public abstract void inject(ActivityComponent activityComponent);

        /**
         * Runs the parent's injection first and then passes getActivityComponent() to the
         * subclass's inject, so a concrete view writes only inject itself.
         */
        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

    /**
     * Fixes names and signatures only; the behaviour lives in the implementing class.
     */
    public interface Presenter {
        /** The character of this chat, null until its details are loaded. */
        UserHumanDetailsEntity getHumanDetails();

        UserHumanDetailsEntity getCharacterInfo();

        void setHumanDetails(UserHumanDetailsEntity details, boolean fromHost);

        void setSmartFragment(boolean smartFragment);

        void loadHumanDetails();

        void refreshHumanData();

        void fetchUserInfo();

        void refreshCheckData();

        void reportOverview();

        void clearUnread();

        /** Reloads the newest page of messages. */
        void loadHistory();

        void refreshMessages();

        /** Puts the page before the oldest shown message on top. */
        void loadOlderMessages();

        void recoverHistory();

        /**
         * Mirrors the view's abstract getInputText; the interface does not say whether it reads
         * from the view.
         */
        String getInputText();

        String getSendParam();

        boolean isOverviewEmpty();

        boolean canSendMessage();

        boolean isNatureChatEnabled();

        void sendMessage(String text, String sendParam, boolean createSession);

        void sendGreeting();

        void resendMessage(Integer position, String text);

        void resendFailedMessage();

        void regenerateReply(Integer position);

        void rewriteReply(Integer position);

        void backtrackTo(Integer position);

        /**
         * Takes the typing placeholder and returns an entity; whether it returns the same object
         * is up to the implementation.
         */
        SIYAChatDataEntity buildTypingMessage(SIYAChatDataEntity typing);

        void addTalkAbout(SIYAChatDataEntity talkAbout);

        /**
         * Has the same name and argument as the view's setInputActive hook, whose default body
         * does nothing.
         */
        void setInputActive(boolean active);

        void showKeyboard(boolean show);

        void insertBrackets();

        /**
         * ChatMainActAudioRestriction acts on a bubble's long press only while the same-named call
         * on its ChatMainPresenter returns 0.
         */
        int getSelectShowType();

        /**
         * ChatMainActAudioRestriction makes the same-named call on its ChatMainPresenter, passing
         * the bubble's Integer tag, the bubble and 3 as kind.
         */
        void onMessageLongClick(Integer position, android.view.View view, int kind);

        void toggleItemSelected(Integer position, android.view.View view);

        void cancelMultiSelect();

        void deleteSelectedMessages();

        void shareSelectedMessages();

        void onDoubleTap();

        void onBackClick();

        void openCharacterProfile();

        void openSetting();

        void openChatList();

        void openTagManager();

        void openMomentContent(android.view.View view);

        void updateRole(String virtualCharacterId, RoleTypeEntity role);

        void switchHotChat();

        void onHotOpenClick();

        void onIntimacyNameClick();

        void onLastBotPointClick();

        void onListItemClick();

        void onUserLayoutLongClick(android.view.View view, String text);

        void onCheckedChanged(boolean checked);

        boolean isPopupShowing();

        void dismissPopup();

        void showSubscribeDialog();

        /**
         * ChatMainActClick makes the same-named call for the chat_main_is_sign_img view, but only
         * when isLogin() returns false.
         */
        void onSignImgClick();

        void onSignLayoutLongClick();

        void setSignLayoutPressed(boolean pressed);

        void onShortClickRemoved();

        void onLongClickRemoved();

        boolean canPlayVoice();

        void playVoice(Integer position, android.view.View view);

        void playVideo(android.view.View view);

        /**
         * Takes a string tag; the picture adapters of this module store each picture's URL as
         * their image view's tag.
         */
        void previewImage(String tag);

        void onIssueImgClick();

        boolean canAddPicture();

        void openCamera();

        /**
         * Takes the whole result Intent, so reading its extras is left to the implementation.
         */
        void handleAlbumResult(Intent data);

        void deleteIssueImage(int position);

        /** Stops listening while the page is paused. */
        void destroy();

        void detach();
    }
}
