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
        public void updateItemState(Integer num, int i10) {
        }

        public void setEditable(boolean z9) {
        }

        public void showUserDetails(UserHumanDetailsEntity userHumanDetailsEntity) {
        }

        public void clearInput() {
        }

        public void setListPosition(int i10) {
        }

        public abstract void setInputEnabled(boolean z9);

        public void setTotalCount(int i10) {
        }

        public void onSocketMessageReceived(EventSocketLastMessage eventSocketLastMessage, boolean z9) {
        }

        public void appendMessages(List<SIYAChatDataEntity> list) {
        }

        public void setUnreadCount(int i10) {
        }

        public void clearSearchResults() {
        }

        public void setRecording(boolean z9) {
        }

        public void setRefreshing(boolean z9) {
        }

        public void clearSelectedMedia() {
        }

        public void closeChat() {
        }

        public void dismissDialog() {
        }

        public abstract int getMessageCount();

        public void hideEmojiPanel() {
        }

        public abstract SIYAChatDataEntity getMessageAt(Integer num);

        public void hideGuide() {
        }

        public abstract List<SIYAChatDataEntity> getMessageList();

        public void hideLoadingDialog() {
        }

        public int getFirstVisiblePosition() {
            return 0;
        }

        public void hideProgress() {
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

        public void onKeyboardHide() {
        }

        public int getSelectedPosition() {
            // Defaults to -1, which is outside any list index, so check it before using it as a
            // position.
            return -1;
        }

        public void onLoginRequired() {
        }

        public boolean isInputVisible() {
            // Defaults to true, so the input counts as visible unless a subclass reports otherwise.
            return true;
        }

        public void onClickSend() {
        }

        public int getItemCount() {
            // Returns 0 unless overridden, which reads the same as an empty list.
            return 0;
        }

        public void onMoreClick(android.view.View view) {
        }

        public int getPageIndex() {
            return 0;
        }

        public void onAvatarClick(android.view.View view) {
        }

        public abstract String getChatTitle();

        public void onMessageTypeChanged(int i10) {
        }

        public boolean isAutoScroll() {
            // Defaults to true, so auto-scroll stays on unless a subclass turns it off.
            return true;
        }

        public boolean isMuted() {
            return false;
        }

        public abstract String getMessageText(Integer num);

        public boolean hasMoreData() {
            return false;
        }

        public void onRefresh() {
        }

        public void onSwipeRefresh() {
        }

        public boolean isBlocked() {
            return false;
        }

        public boolean isFollowing() {
            return false;
        }

        public void setBlockedState(boolean z9) {
        }

        public void setFollowState(boolean z9) {
        }

        public void setVipState(boolean z9) {
        }

        public Boolean getVipFlag() {
            // Boxed flag that is null by default; unboxing it without a check throws
            // NullPointerException.
            return null;
        }

        public void updateOnlineStatus(boolean z9, boolean z10) {
        }

        public void hideLoading() {
        }

        public void showMediaPreview(ArrayList<LocalMedia> arrayList) {
        }

        public abstract void setSearchMode(boolean z9);

        public abstract void insertMessages(ArrayList<SIYAChatDataEntity> arrayList, boolean z9);

        public abstract void replaceMessages(List<SIYAChatDataEntity> list, boolean z9);

        public void scrollToBottom() {
        }

        public void showCreateResult(ChatCreateEntity chatCreateEntity) {
        }

        public abstract void setUserInfo(UserHumanDetailsEntity userHumanDetailsEntity);

        public void showLoopOverview(ChatLoopOverviewEntity chatLoopOverviewEntity) {
        }

        public void onTabSelected(int i10) {
        }

        public abstract void updateMessage(SIYAChatDataEntity sIYAChatDataEntity, boolean z9, boolean z10);

        public void setSendEnabled(boolean z9) {
        }

        public abstract void setMessageStatus(short s10);

        public void showIntimacy(ChatIntimacyEntity.CurrentIntimacyDTO currentIntimacyDTO) {
        }

        public void showEmptyState() {
        }

        public void setTipsVisible(boolean z9) {
        }

        public void showRoleType(RoleTypeEntity roleTypeEntity) {
        }

        public void onDeleteItem(Integer num) {
        }

        public void showGuide() {
        }

        public void showNotification(String str, String str2, String str3) {
        }

        public void showKeyboard() {
        }

        public void showLoadMore() {
        }

        public void onImagesSelected(Integer num, List<String> list, int i10) {
        }

        public void showNetworkError() {
        }

        public void onItemRemoved(Integer num) {
        }

        public void setTypingVisible(boolean z9) {
        }

        public void showPermissionDenied() {
        }

        public void showSuccess() {
        }

        public void onDownloadItem(Integer num) {
        }

        public void setVoiceMode(boolean z9) {
        }

        public abstract int getSelectedCount();

        public void onBackPressed() {
        }

        public abstract void onRetry();

        public void onUnreadBadge(Integer num) {
        }

        public void postTalkAbout(SIYAChatDataEntity sIYAChatDataEntity) {
        }

        public abstract void resetInput();

        public void scrollToMessage(int i10) {
        }

        public void showLoading2() {
        }

        public abstract void inject(ActivityComponent activityComponent);

        @Override
        public void injectComponent() {
            super.injectComponent();
            inject(getActivityComponent());
        }
    }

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

        SIYAChatDataEntity buildTypingMessage(SIYAChatDataEntity typing);

        void chatMessageEntity(SIYAChatDataEntity talkAbout);

        void setInputActive(boolean active);

        void showKeyboard(boolean show);

        void insertBrackets();

        int getSelectShowType();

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

        void onSignImgClick();

        void onSignLayoutLongClick();

        void setSignLayoutPressed(boolean pressed);

        void onShortClickRemoved();

        void onLongClickRemoved();

        boolean canPlayVoice();

        void playVoice(Integer position, android.view.View view);

        void playVideo(android.view.View view);

        void previewImage(String tag);

        void onIssueImgClick();

        boolean checkCameraAvailable();

        void openCamera();

        void handleAlbumResult(Intent data);

        void deleteIssueImage(int position);

        /** Stops listening while the page is paused. */
        void destroy();

        void detach();
    }
}
