/*
 * Drives the conversation page through its view: it fetches the character and the history over
 * HTTP, sends the user's text through SendMsgProduct, and puts socket replies for the open session
 * into the list. The character and session ids are read again from the view's launch intent on
 * each use. History is always asked as page 1 with a growing page size, and older rows are found
 * by subtracting the rows already shown. listen must run before replies can arrive; it registers
 * with the socket factory and EventBus, and stopListening undoes it. The sends counter and the
 * pages count are shared between sending and history callbacks.
 */
package mvp;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teltero.api.base.model.manager.DataManager;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.factory.impl.SocketTypeFactory;
import com.teltero.api.factory.product.SendMsgProduct;
import com.teltero.api.factory.product.StreamMsgProduct;
import com.teltero.api.net.api.ApiService;
import com.teltero.api.net.rx.RestApi;
import com.teltero.api.net.rx.observer.HttpRxObservable;
import com.teltero.api.net.rx.observer.HttpRxObserver;
import com.teltero.api.socket.IEmitterListener;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.OpenSystemIntent;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.base.RequestParameter;
import com.teltero.been.chat.ChatCheckConnectEntity;
import com.teltero.been.chat.ChatHttpEntity;
import com.teltero.been.chat.ChatLoopOverviewEntity;
import com.teltero.been.chat.ChatMessageEntity;
import com.teltero.been.chat.ChatPostsDTO;
import com.teltero.been.chat.ChatRecordEditEntity;
import com.teltero.been.create.RoleTypeEntity;
import com.teltero.been.dynamic.DynamicListEntity;
import com.teltero.been.user.UserHumanDetailsEntity;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.chat.R;
import com.teltero.chat.contract.ChatMainActContract;
import com.teltero.src.widget.dialog.impl.BigPictureDialog;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the conversation: loads the character and the history from the server, sends the
 * user's text over the socket, and shows the character's reply when it comes back on the socket.
 */
public class ChatMainPresenter implements ChatMainActContract.Presenter, IEmitterListener {
    /** Messages asked for per history page. */
    private static final int PAGE_SIZE = 20;
    /** Sender type of the user's own messages in the history; the character's are 1. */
    private static final int SENDER_USER = 0;

    private final ChatMainActContract.View view;
    private final DataManager dataManager;
    /**
     * Socket replies are posted through this handler so view updates run on the main thread;
     * detach drops any still queued.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null until the details load or are handed in; the share and setting pages get it as JSON.
     */
    private UserHumanDetailsEntity humanDetails;
    private boolean smartFragment;
    private boolean inputActive;
    /**
     * Keeps listen from registering twice and lets a reply queued before stopListening be dropped
     * when it runs.
     */
    private boolean listening;
    /** Pages of history shown so far. */
    private int pages = 1;
    /** Messages sent from this page; a history page asked for before the last of them lacks it. */
    private int sends;

    @Inject
    public ChatMainPresenter(ChatMainActContract.View view, DataManager dataManager) {
        this.view = view;
        this.dataManager = dataManager;
    }

    /**
     * Builds the service from the RestApi singleton on each call rather than keeping one.
     */
    private ApiService api() {
        return RestApi.getInstance().create(ApiService.class);
    }

    private String humanId() {
        // Null when the view has no launch intent, so every caller first checks the id for
        // emptiness.
        Intent intent = view.getLaunchIntent();
        return intent == null ? null : intent.getStringExtra("INTENT_HUMAN_ID_KEY");
    }

    private String sessionId() {
        Intent intent = view.getLaunchIntent();
        return intent == null ? null : intent.getStringExtra("INTENT_SESSION_ID_KEY");
    }

    /** Listens to the sent messages and to the socket's replies while the page is shown. */
    private void listen() {
        // listen is called from several entry points (refresh, send), so repeated calls must be
        // harmless.
        if (listening) {
            return;
        }
        listening = true;
        SocketTypeFactory.getInstance().addListener(this);
        // EventBus rejects registering the same subscriber twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // asks the socket service to connect if it is not
        EventBus.getDefault().post(new ChatCheckConnectEntity());
    }

    private void stopListening() {
        listening = false;
        SocketTypeFactory.getInstance().removeListener(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public UserHumanDetailsEntity getHumanDetails() {
        return humanDetails;
    }

    @Override
    public UserHumanDetailsEntity getCharacterInfo() {
        return humanDetails;
    }

    @Override
    public void setHumanDetails(UserHumanDetailsEntity details, boolean fromHost) {
        this.humanDetails = details;
        // A null is stored but not shown, so the view keeps the last character it was given.
        if (details != null) {
            view.setUserInfo(details);
        }
    }

    @Override
    public void setSmartFragment(boolean smartFragment) {
        this.smartFragment = smartFragment;
    }

    @Override
    public void loadHumanDetails() {
        String humanId = humanId();
        // Without a character id nothing is requested and no error is shown.
        if (TextUtils.isEmpty(humanId)) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId);
        HttpRxObservable.getObservable(api().getUserHumanDetails(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserHumanDetailsEntity>>("chat_human_details", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserHumanDetailsEntity> response) {
                        if (response.getData() == null) {
                            return;
                        }
                        UserHumanDetailsEntity details = response.getData();
                        // The server may leave the id out; filling it from the intent keeps later
                        // requests and the share JSON complete.
                        if (TextUtils.isEmpty(details.getVirtualCharacterId())) {
                            details.setVirtualCharacterId(humanId);
                        }
                        setHumanDetails(details, false);
                        // History is loaded only into an empty list, so a later details load does
                        // not wipe messages already shown.
                        if (view.getMessageList().isEmpty()) {
                            loadHistory();
                        }
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.showNetworkError();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.showNetworkError();
                    }
                });
    }

    @Override
    public void refreshHumanData() {
        listen();
    }

    /** Keeps the signed-in user's profile on the device. */
    @Override
    public void fetchUserInfo() {
        // Failures are ignored; on success the profile is stored as a JSON string in shared
        // preferences.
        HttpRxObservable.getObservable(api().loadUserInfo(new RequestParameter().getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<UserInfoEntity>>("chat_user_info", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<UserInfoEntity> response) {
                        if (response.getData() != null) {
                            dataManager.getSharePreferenceHelper().saveUserData(GsonTools.getInstance().toJson(response.getData()));
                        }
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    @Override
    public void refreshCheckData() {
        listen();
    }

    /** The server writes the overview itself and takes no report of it back: nothing to send. */
    @Override
    public void reportOverview() {
    }

    @Override
    public void clearUnread() {
        StreamMsgProduct.getInstance().clearUnread(humanId());
    }

    @Override
    public void loadHistory() {
        // Resetting to 1 makes the next loadOlderMessages ask for two pages' worth, 40 messages.
        pages = 1;
        requestHistory(PAGE_SIZE, false);
    }

    @Override
    public void refreshMessages() {
        loadHistory();
    }

    @Override
    public void loadOlderMessages() {
        // Incremented before the request; when no older rows come back, the callback decrements it
        // again. Example: pages 1 becomes 2 and 2 * 20 = 40 messages are asked for.
        pages++;
        requestHistory(pages * PAGE_SIZE, true);
    }

    @Override
    public void recoverHistory() {
        loadHistory();
    }

    /**
     * Asks for the newest {@code count} messages of the session; the older ones are put on top of
     * the list, or the list is replaced.
     */
    private void requestHistory(int count, boolean older) {
        String sessionId = sessionId();
        if (TextUtils.isEmpty(sessionId)) {
            // Stops the refresh indicator even though no request is made.
            view.finishLoading();
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", sessionId);
        // The page number stays 1 and only the size grows, so each answer holds the newest count
        // messages and the older part is found by difference.
        params.addBodyParameter("pageNum", 1);
        params.addBodyParameter("pageSize", count);
        // The send counter as it was when this request left, compared against the current one in
        // the callback.
        int sendsAsked = sends;
        HttpRxObservable.getObservable(api().onRefreshTopChat(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ArrayList<ChatHttpEntity>>>("chat_history", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ArrayList<ChatHttpEntity>> response) {
                        List<SIYAChatDataEntity> rows = toRows(response.getData());
                        // Runs before either branch, so the loading indicator stops whatever the
                        // outcome.
                        view.finishLoading();
                        if (!older) {
                            // a page asked for before a send would drop the rows sent since
                            if (sendsAsked == sends) {
                                view.replaceMessages(rows, false);
                            }
                            return;
                        }
                        // the rows already shown are the newest ones of this longer page
                        int shown = 0;
                        for (SIYAChatDataEntity row : view.getMessageList()) {
                            // Greeting rows are not counted, as only the other rows are matched
                            // against the server's page.
                            if (!row.getGreeting()) {
                                shown++;
                            }
                        }
                        // Example: 20 rows shown and 40 returned gives subList(0, 20), the 20 rows
                        // before them; 15 returned gives max(0, -5) = 0, an empty list.
                        List<SIYAChatDataEntity> older = rows.subList(0, Math.max(0, rows.size() - shown));
                        if (older.isEmpty() || view.getMessageList().isEmpty()) {
                            // Undoes the increment of loadOlderMessages, so the next request asks
                            // for the same count again.
                            pages--;
                            return;
                        }
                        // insertMessages puts each row on top in turn, so the newest goes first
                        ArrayList<SIYAChatDataEntity> newestFirst = new ArrayList<>(older);
                        // Example: older rows a, b, c become c, b, a; placing c, then b, then a on
                        // top leaves a, b, c in order.
                        Collections.reverse(newestFirst);
                        view.insertMessages(newestFirst, false);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.finishLoading();
                        view.showNetworkError();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.finishLoading();
                        view.showNetworkError();
                    }
                });
    }

    private static List<SIYAChatDataEntity> toRows(List<ChatHttpEntity> messages) {
        List<SIYAChatDataEntity> rows = new ArrayList<>();
        if (messages == null) {
            return rows;
        }
        for (ChatHttpEntity m : messages) {
            SIYAChatDataEntity row = new SIYAChatDataEntity();
            // A null sender type counts as the character's message.
            row.setTYPE(m.senderType != null && m.senderType == SENDER_USER ? "REQUEST" : "RESULT");
            // Only message type 1 is audio; any other value or null is text.
            row.setMSG_TYPE(m.messageType != null && m.messageType == 1 ? "AUDIO" : "TEXT");
            row.setCONTENT(m.message == null ? "" : m.message);
            row.setMSG_ID(m.msgId == null ? "" : m.msgId);
            // History rows carry the same input type that socket replies are given in
            // emitterListenerResult.
            row.setMSG_INPUT_TYPE("chat-stream-end");
            try {
                // Long.parseLong throws NumberFormatException for null as well as for non-numeric
                // text, so both give time 0.
                row.setTIME(Long.parseLong(m.sendingTime));
            } catch (NumberFormatException e) {
                row.setTIME(0L);
            }
            rows.add(row);
        }
        return rows;
    }

    @Override
    public String getInputText() {
        return view.getInputText();
    }

    @Override
    public String getSendParam() {
        return "TEXT";
    }

    @Override
    public boolean isOverviewEmpty() {
        return false;
    }

    /** A message may be sent once the chat has its character and session and no reply is awaited. */
    @Override
    public boolean canSendMessage() {
        // Both ids come from the launch intent; isSendEnabled is the view's own flag.
        return !TextUtils.isEmpty(humanId()) && !TextUtils.isEmpty(sessionId()) && view.isSendEnabled();
    }

    @Override
    public boolean isNatureChatEnabled() {
        return view.isNaturalChatEnabled();
    }

    /** Emits the message on the socket; the sent row comes back through onMessageSent. */
    @Override
    public void sendMessage(String text, String sendParam, boolean createSession) {
        // Empty text or a missing character drops the send and leaves the input as it is.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(humanId())) {
            return;
        }
        // Listening starts before the emit so the echo on EventBus and the socket reply are not
        // missed.
        listen();
        // Counted before the emit, so a history request already in flight will not replace the
        // list and drop this message.
        sends++;
        new SendMsgProduct().execute(humanId(), new ArrayList<>(), sessionId(), humanId(), text, sendParam, "chat", createSession);
        // The input is cleared only after the message has been handed to SendMsgProduct.
        view.resetInput();
    }

    /** The user's own message, just sent: it is shown, and the typing row waits for the reply. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSent(SIYAChatDataEntity sent) {
        // Every SIYAChatDataEntity posted on EventBus reaches this method; only REQUEST rows are
        // the user's own.
        if (!"REQUEST".equals(sent.getTYPE())) {
            return;
        }
        view.updateMessage(sent, true, false);
        // Marks the reply as pending; emitterListenerResult sets it back to true.
        view.setReplyArrived(false);
    }

    /** A character's reply on the socket, for this session. */
    @Override
    public void emitterListenerResult(String eventId, Object... args) {
        // Only "chat" events with a non-null first argument are handled.
        if (!"chat".equals(eventId) || args == null || args.length == 0 || args[0] == null) {
            return;
        }
        ChatMessageEntity message;
        try {
            // Gson's parse errors are runtime exceptions, so malformed JSON is dropped silently.
            message = GsonTools.getInstance().fromJson(args[0].toString(), ChatMessageEntity.class);
        } catch (RuntimeException e) {
            return;
        }
        // Compared as strings so a numeric session id in the JSON matches the intent's string
        // extra.
        if (message == null || message.getSessionId() == null || !String.valueOf(message.getSessionId()).equals(sessionId())) {
            return;
        }
        mainHandler.post(() -> {
            // Checked again when the post runs, since stopListening may have happened after the
            // reply came in.
            if (!listening) {
                return;
            }
            SIYAChatDataEntity row = StreamMsgProduct.getInstance().initDataReset(message);
            row.setMSG_INPUT_TYPE("chat-stream-end");
            view.setReplyArrived(true);
            view.updateMessage(row, true, false);
            // The reply is seen on the open page, so it is not left unread.
            StreamMsgProduct.getInstance().clearUnread(humanId());
        });
    }

    /**
     * The character's overview and greeting are written by the server after the character is made: asks for them
     * and shows them once there, or asks again later (the page schedules it).
     */
    @Override
    public void sendGreeting() {
        if (TextUtils.isEmpty(humanId())) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", humanId());
        HttpRxObservable.getObservable(api().loopOverviewStatus(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<ChatLoopOverviewEntity>>("chat_loop_overview", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<ChatLoopOverviewEntity> response) {
                        ChatLoopOverviewEntity fields = response.getData();
                        // Retries are scheduled while the overview is missing, the character is
                        // not loaded, or the list is empty.
                        if (fields == null || TextUtils.isEmpty(fields.getOverview()) || humanDetails == null || view.getMessageList().isEmpty()) {
                            view.scheduleGreeting(false);
                        } else {
                            view.showLoopOverview(fields);
                        }
                    }

                    // A failed request schedules no retry.
                    @Override
                    protected void onFail(String errorCode, Exception e) {
                    }

                    @Override
                    protected void onFail(Exception e) {
                    }
                });
    }

    @Override
    public void resendMessage(Integer position, String text) {
        // Sent as a new text message in the existing session.
        sendMessage(text, getSendParam(), false);
    }

    /** Sends the last of the user's messages again. */
    @Override
    public void resendFailedMessage() {
        List<SIYAChatDataEntity> rows = view.getMessageList();
        // Walks from the newest row back; with no REQUEST row nothing is sent.
        for (int i = rows.size() - 1; i >= 0; i--) {
            if ("REQUEST".equals(rows.get(i).getTYPE())) {
                sendMessage(rows.get(i).getCONTENT(), getSendParam(), false);
                return;
            }
        }
    }

    @Override
    public void regenerateReply(Integer position) {
        view.showEditChoices(position, null, 0);
    }

    @Override
    public void rewriteReply(Integer position) {
        view.showRewriteDialog(position);
    }

    /** Deletes every message after {@code position} on the server, then reloads the history. */
    @Override
    public void backtrackTo(Integer position) {
        List<SIYAChatDataEntity> rows = view.getMessageList();
        // A null or out-of-range position sends nothing.
        if (position == null || position < 0 || position >= rows.size()) {
            return;
        }
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("sessionId", sessionId());
        // Rows built by toRows with no id send an empty msgId.
        params.addBodyParameter("msgId", rows.get(position).getMSG_ID());
        HttpRxObservable.getObservable(api().backtrackChatItem(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("chat_backtrack", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // The server's history has changed, so it is reloaded from page 1 and
                        // pages is reset.
                        loadHistory();
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.showNetworkError();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.showNetworkError();
                    }
                });
    }

    @Override
    public SIYAChatDataEntity buildTypingMessage(SIYAChatDataEntity typing) {
        // Changes the given row and returns the same object.
        typing.setTYPE("RESULT");
        typing.setMSG_TYPE("TEXT");
        return typing;
    }

    @Override
    public void addTalkAbout(SIYAChatDataEntity talkAbout) {
        view.updateMessage(talkAbout, true, false);
    }

    @Override
    public void setInputActive(boolean active) {
        this.inputActive = active;
        view.setInputActive(active);
    }

    @Override
    public void showKeyboard(boolean show) {
        view.setTypingVisible(show);
    }

    @Override
    public void insertBrackets() {
        view.insertBrackets();
    }

    @Override
    public int getSelectShowType() {
        return view.getSelectMode();
    }

    @Override
    public void onMessageLongClick(Integer position, View v, int kind) {
        // Kind 0 maps to mode 0; any other kind maps to 1.
        view.enterSelectMode(position, kind == 0 ? 0 : 1);
    }

    @Override
    public void toggleItemSelected(Integer position, View v) {
        List<SIYAChatDataEntity> rows = view.getMessageList();
        if (position == null || position < 0 || position >= rows.size()) {
            return;
        }
        SIYAChatDataEntity row = rows.get(position);
        row.setSelect(!row.isSelect());
        // The count is taken over every row after each toggle, so it stays right without a
        // separate counter.
        int count = 0;
        for (SIYAChatDataEntity r : rows) {
            if (r.isSelect()) {
                count++;
            }
        }
        view.setSelectCount(count);
        // Only the toggled row is redrawn.
        view.notifyRowChanged(position);
    }

    @Override
    public void cancelMultiSelect() {
        view.exitSelectMode();
    }

    /** Deletes the selected messages on the server, then takes them out of the list. */
    @Override
    public void deleteSelectedMessages() {
        List<SIYAChatDataEntity> selected = new ArrayList<>();
        List<ChatRecordEditEntity> body = new ArrayList<>();
        for (SIYAChatDataEntity row : view.getMessageList()) {
            if (row.isSelect()) {
                selected.add(row);
                ChatRecordEditEntity edit = new ChatRecordEditEntity();
                // Rows are identified to the server by their MSG_ID.
                edit.setId(row.getMSG_ID());
                body.add(edit);
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        HttpRxObservable.getObservable(api().deleteChatMultiItem(body), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("chat_delete_batch", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        // The captured row objects are removed only after the server confirms; on
                        // failure they stay selected.
                        view.removeMessages(selected);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.showNetworkError();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.showNetworkError();
                    }
                });
    }

    /** Opens the share page with the selected messages. */
    @Override
    public void shareSelectedMessages() {
        List<SIYAChatDataEntity> selected = new ArrayList<>();
        for (SIYAChatDataEntity row : view.getMessageList()) {
            if (row.isSelect()) {
                selected.add(row);
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        // The selection and the character both travel as JSON strings in the route extras.
        ARouter.getInstance().build("/chat_share_main/teltero/activity/")
                .withString("SIYA_CHAT_SELECT_DATA_KEY", GsonTools.getInstance().toJson(selected))
                .withString("SIYA_CHAT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(humanDetails))
                .navigation();
        // Select mode ends once navigation has been started.
        view.exitSelectMode();
    }

    @Override
    public void onDoubleTap() {
        view.toggleListOpened();
    }

    @Override
    public void onBackClick() {
        if (view.getActivity() != null) {
            view.getActivity().finish();
        }
    }

    /** The character's page. */
    @Override
    public void openCharacterProfile() {
        if (TextUtils.isEmpty(humanId())) {
            return;
        }
        ARouter.getInstance().build("/user_human_archives/teltero/activity/")
                .withString("INTENT_HUMAN_ID_KEY", humanId())
                .navigation(view.getActivity());
    }

    @Override
    public void openSetting() {
        // A null pinned flag is passed as false through Boolean.TRUE.equals.
        ARouter.getInstance().build("/chat_main_setting/teltero/activity/")
                .withString("SIYA_CHAT_HUMAN_DATA_KEY", GsonTools.getInstance().toJson(humanDetails))
                .withString("INTENT_SESSION_ID_KEY", sessionId())
                .withBoolean("SIYA_CHAT_PIN_TOP_KEY", Boolean.TRUE.equals(view.getPinned()))
                .withBoolean("SIYA_CHAT_NATURE_KEY", view.isNaturalChatEnabled())
                .navigation();
    }

    @Override
    public void openChatList() {
        view.toggleListOpened();
    }

    @Override
    public void openTagManager() {
        if (humanDetails != null) {
            view.showRolePicker(humanDetails);
        }
    }

    /**
     * A post the character shared into the chat (its JSON in the card's tag_first) opens on its details page, which
     * shows its pictures or plays its video.
     */
    @Override
    public void openMomentContent(View v) {
        Object json = v.getTag(R.id.tag_first);
        if (json == null) {
            return;
        }
        // The same JSON is parsed twice: the post type supplies the id and media, the row type
        // becomes the page's data.
        ChatPostsDTO post = GsonTools.getInstance().fromJson(json.toString(), ChatPostsDTO.class);
        DynamicListEntity.RowsDTO row = GsonTools.getInstance().fromJson(json.toString(), DynamicListEntity.RowsDTO.class);
        // Concatenating with an empty string turns the post id into the text form the row takes.
        row.setPostId(post.getPostId() + "");
        row.setSenderId(post.getVirtualCharacterId());
        List<String> urls = new ArrayList<>();
        if (post.getMultimediaDetails() != null) {
            // Media URLs keep the post's order.
            for (ChatPostsDTO.MultimediaDetailsDTO media : post.getMultimediaDetails()) {
                urls.add(media.getUrl());
            }
        }
        row.setMultimediaUrls(urls);
        ARouter.getInstance().build("/dynamic_details/teltero/activity/")
                .withString("SIYA_DYNAMIC_DETAILS_KEY", GsonTools.getInstance().toJson(row))
                .navigation(view.getActivity());
    }

    /** Takes the chosen role for the character on the server. */
    @Override
    public void updateRole(String virtualCharacterId, RoleTypeEntity role) {
        RequestParameter params = new RequestParameter();
        params.addBodyParameter("virtualCharacterId", virtualCharacterId);
        params.addBodyParameter("roleType", role.getRoleType());
        // The picker closes only once the server accepts the role; on failure it stays open.
        HttpRxObservable.getObservable(api().changeRole(params.getBodyParams()), view)
                .subscribe(new HttpRxObserver<HttpResponseBean<Object>>("chat_change_role", null) {
                    @Override
                    protected void onSuccess(HttpResponseBean<Object> response) {
                        view.dismissRolePicker(role);
                    }

                    @Override
                    protected void onFail(String errorCode, Exception e) {
                        view.showNetworkError();
                    }

                    @Override
                    protected void onFail(Exception e) {
                        view.showNetworkError();
                    }
                });
    }

    @Override
    public void switchHotChat() {
        view.toggleHotChatEnabled();
    }

    @Override
    public void onHotOpenClick() {
        view.requestHotChatSwitch();
    }

    @Override
    public void onIntimacyNameClick() {
        view.showPointDescDialog();
    }

    @Override
    public void onLastBotPointClick() {
        view.showPointDescDialog();
    }

    @Override
    public void onListItemClick() {
        view.closeInput();
    }

    @Override
    public void onUserLayoutLongClick(View v, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) v.getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Puts the text on the system clipboard under the label "overview".
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("overview", text));
    }

    @Override
    public void onCheckedChanged(boolean checked) {
        view.showRecordCancel(checked);
    }

    @Override
    public boolean isPopupShowing() {
        return false;
    }

    /** The presenter opens no popup of its own (see isPopupShowing), so there is none to close. */
    @Override
    public void dismissPopup() {
    }

    @Override
    public void showSubscribeDialog() {
        ARouter.getInstance().build("/subscription_plan/teltero/activity/").navigation();
    }

    @Override
    public void onSignImgClick() {
        view.setTypingVisible(true);
    }

    @Override
    public void onSignLayoutLongClick() {
        view.showWave();
    }

    @Override
    public void setSignLayoutPressed(boolean pressed) {
        view.showRecordCancel(false);
    }

    @Override
    public void onShortClickRemoved() {
        view.hideWave();
    }

    @Override
    public void onLongClickRemoved() {
        view.hideWave();
    }

    @Override
    public boolean canPlayVoice() {
        // Voice plays only outside select mode (mode 0).
        return view.getSelectMode() == 0;
    }

    @Override
    public void playVoice(Integer position, View v) {
        view.playVoice(v);
    }

    /** A shared post's video plays on the post's details page. */
    @Override
    public void playVideo(View v) {
        openMomentContent(v);
    }

    /** A picture of a message (its URL is the tag), shown large. */
    @Override
    public void previewImage(String tag) {
        if (view.getActivity() != null) {
            new BigPictureDialog(view.getActivity(), tag).show();
        }
    }

    /** Picks a picture from the album to go with the message; the host hands the result on to handleAlbumResult. */
    @Override
    public void onIssueImgClick() {
        if (view.getActivity() != null && canAddPicture()) {
            // Opens the album only while fewer than four pictures are chosen.
            OpenSystemIntent.usePhoto(view.getActivity());
        }
    }

    @Override
    public boolean canAddPicture() {
        // No chosen media counts as none; example: three chosen gives true, four gives false.
        return view.getSelectedMedia() == null || view.getSelectedMedia().size() < 4;
    }

    /** Takes a photo to go with the message; the host hands it on to the page's camera result. */
    @Override
    public void openCamera() {
        if (view.getActivity() != null) {
            OpenSystemIntent.takePhoto(view.getActivity());
        }
    }

    /** The picture picked from the album joins the pictures going with the message, first, up to four. */
    @Override
    public void handleAlbumResult(Intent data) {
        // A URI that yields no file, or an already full set, adds nothing.
        File file = FileUtils.getFileByUri(view.getActivity(), data.getData());
        if (file == null || !canAddPicture()) {
            return;
        }
        ArrayList<LocalMedia> media = new ArrayList<>();
        // The new picture goes first, then the earlier ones follow; example: three chosen become
        // four with the new one at index 0.
        media.add(LocalMedia.generateLocalMedia(view.getActivity(), file.getAbsolutePath()));
        if (view.getSelectedMedia() != null) {
            media.addAll(view.getSelectedMedia());
        }
        view.showMediaPreview(media);
    }

    @Override
    public void deleteIssueImage(int position) {
        view.removeSelectedMedia(position);
    }

    @Override
    public void destroy() {
        stopListening();
    }

    @Override
    public void detach() {
        // Unlike destroy, detach also drops any replies still waiting in the handler so they never
        // reach a gone view.
        stopListening();
        mainHandler.removeCallbacksAndMessages(null);
    }
}
