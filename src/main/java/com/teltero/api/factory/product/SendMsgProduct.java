/*
 * Builds outgoing chat messages for a virtual character, records each one as the retry record in
 * shared preferences, emits it over the app socket, and on some paths also shows it locally and
 * stores it through ChatMessageMoreDao on a background thread. Every send method rebuilds the
 * shared chatMessageEntity field, and saveDataBase reads that field, so a message has to be fully
 * built before it is saved. Socket acknowledgements come back to this object through
 * requestSocketResult. That method marks the stored request as sent, using the first msgId
 * returned.
 */
package com.teltero.api.factory.product;

import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.teltero.api.R;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.api.database.dao.ChatMessageMoreDao;
import com.teltero.api.socket.AppSocket;
import com.teltero.api.socket.IEmitterListener;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.chat.AudioEntity;
import com.teltero.been.chat.ChatMessageEntity;
import com.teltero.been.chat.CreateSessionMessageEntity;
import com.teltero.been.chat.RetrySendMessageSpEntity;
import com.teltero.been.chat.SocketSendAckEntity;
import com.teltero.been.chat.TextImgEntity;
import com.teltero.been.event.EventSocketLastMessage;
import com.teltero.been.user.UserInfoEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class SendMsgProduct implements IEmitterListener {
    /**
     * Holds the message of the latest send call. Each send method replaces it, and saveDataBase
     * reads it instead of taking it as a parameter, so a send on the same instance that overlaps
     * another replaces the earlier message.
     */
    private ChatMessageEntity chatMessageEntity;

    /**
     * This is the full send path. The emit and the database save happen only when sessionId is
     * non-empty, and the local EventBus post happens only when createSession is false. With an
     * empty sessionId and createSession false, the message is therefore shown locally but neither
     * sent nor saved. vitrualCharactersId is not read here.
     */
    public void execute(String vitrualCharactersId, ArrayList<String> mSendImageUrl, String sessionId, String socketVitrualCharactersId, String sendMessage, String voiceType, String socketEventType, boolean createSession) {
        Long createTimeStamp = System.currentTimeMillis();
        chatMessageEntity = new ChatMessageEntity();
        // A null voiceType makes the String switch throw NullPointerException, and any type
        // outside the three cases leaves the message and messageType unset. messageType is 0 for
        // text and for text with images, and 1 for audio.
        switch (voiceType) {
            case "TEXT":
                chatMessageEntity.setMessage(sendMessage);
                chatMessageEntity.setMessageType(0);
                break;
            case "AUDIO":
                // For AUDIO, sendMessage must be AudioEntity JSON. The URL and duration are copied
                // out of it, while the raw JSON stays as the message text.
                AudioEntity audioEntity = GsonTools.getInstance().fromJson(sendMessage, AudioEntity.class);
                chatMessageEntity.setVoiceUrl(audioEntity.getAudioHttpUrl());
                chatMessageEntity.setAudioDuration(audioEntity.getAudioTime());
                chatMessageEntity.setMessageType(1);
                chatMessageEntity.setMessage(sendMessage);
                break;
            case "TEXT_IMG":
                TextImgEntity imgEntity = new TextImgEntity();
                imgEntity.setText(sendMessage);
                imgEntity.setImageUrls(mSendImageUrl);
                // The field's message becomes TextImgEntity JSON that carries both the text and
                // the image URLs. The copy sent over the socket below puts the plain text back.
                chatMessageEntity.setMessage(GsonTools.getInstance().toJson(imgEntity));
                chatMessageEntity.setImageUrls(mSendImageUrl);
                chatMessageEntity.setMessageType(0);
                break;
        }

        // The socket id may carry a chapter id after the separator string resource. For an id made
        // of 12, the separator and then 34, the character id becomes 12 and the chapter id 34.
        // Without the separator, the whole id is used and no chapter is set.
        String socketVitrualCharactersIdDivision = initDivision(socketVitrualCharactersId);
        if (socketVitrualCharactersId.contains(ApiApplication.getApplication().getString(R.string.base_database_division_tv))) {
            chatMessageEntity.setChapterId(initDivisionChapterId(socketVitrualCharactersId));
        }
        chatMessageEntity.setSendingTimestamp(createTimeStamp);
        // A fresh random UUID is made for each send. The ack handler later hands the msgId
        // returned by the server to the DAO to mark the request as sent.
        chatMessageEntity.setMsgId(UUID.randomUUID().toString());

        if (!TextUtils.isEmpty(sessionId)) {
            chatMessageEntity.setSessionId(Long.parseLong(sessionId));
        }
        // Long.parseLong throws NumberFormatException when the part before the separator is not a
        // plain decimal number.
        chatMessageEntity.setVirtualCharacterId(Long.parseLong(socketVitrualCharactersIdDivision));
        if (!TextUtils.isEmpty(sessionId)) {
            if (voiceType.contains("TEXT_IMG")) {
                ChatMessageEntity imgChatMessageEntity = new ChatMessageEntity();
                // The Gson round trip makes an independent copy. Setting plain text on the copy
                // therefore leaves the field's JSON message intact for the local post and the
                // database.
                imgChatMessageEntity = GsonTools.getInstance().fromJson(GsonTools.getInstance().toJson(chatMessageEntity), ChatMessageEntity.class);
                imgChatMessageEntity.setMessage(sendMessage);

                // The retry record is written before the emit. It holds the event type together
                // with the exact JSON that is sent.
                SPHelper.setRetrySendMessageInfo(ApiApplication.getApplication(), GsonTools.getInstance().toJson(new RetrySendMessageSpEntity(socketEventType, GsonTools.getInstance().toJson(imgChatMessageEntity))));
                AppSocket.getInstance().emit(socketEventType, GsonTools.getInstance().toJson(imgChatMessageEntity), this);
            } else {
                SPHelper.setRetrySendMessageInfo(ApiApplication.getApplication(), GsonTools.getInstance().toJson(new RetrySendMessageSpEntity(socketEventType, GsonTools.getInstance().toJson(chatMessageEntity))));
                AppSocket.getInstance().emit(socketEventType, GsonTools.getInstance().toJson(chatMessageEntity), this);
            }
        }
        // When createSession is true, the local EventBus echo is skipped.
        if (!createSession) {
            postEvent(chatMessageEntity, voiceType, createTimeStamp, createSession, sessionId);
        }
        // Must run after the message is fully built, because saveDataBase copies its content and
        // msgId from the chatMessageEntity field.
        if (!TextUtils.isEmpty(sessionId)) {
            saveDataBase(voiceType, createTimeStamp, socketVitrualCharactersId);
        }
    }

    /**
     * Builds and sends the message the same way as the eight-argument execute, but makes no local
     * post and no database save. It emits only when sessionId is non-empty.
     */
    public void execute(String vitrualCharactersId, ArrayList<String> mSendImageUrl, String sessionId, String socketVitrualCharactersId, String sendMessage, String voiceType, String socketEventType) {
        Long createTimeStamp = System.currentTimeMillis();
        chatMessageEntity = new ChatMessageEntity();
        switch (voiceType) {
            case "TEXT":
                chatMessageEntity.setMessage(sendMessage);
                chatMessageEntity.setMessageType(0);
                break;
            case "AUDIO":
                AudioEntity audioEntity = GsonTools.getInstance().fromJson(sendMessage, AudioEntity.class);
                chatMessageEntity.setVoiceUrl(audioEntity.getAudioHttpUrl());
                chatMessageEntity.setAudioDuration(audioEntity.getAudioTime());
                chatMessageEntity.setMessageType(1);
                chatMessageEntity.setMessage(sendMessage);
                break;
            case "TEXT_IMG":
                TextImgEntity imgEntity = new TextImgEntity();
                imgEntity.setText(sendMessage);
                imgEntity.setImageUrls(mSendImageUrl);
                chatMessageEntity.setMessage(GsonTools.getInstance().toJson(imgEntity));
                chatMessageEntity.setImageUrls(mSendImageUrl);
                chatMessageEntity.setMessageType(0);
                break;
        }

        String socketVitrualCharactersIdDivision = initDivision(socketVitrualCharactersId);
        if (socketVitrualCharactersId.contains(ApiApplication.getApplication().getString(R.string.base_database_division_tv))) {
            chatMessageEntity.setChapterId(initDivisionChapterId(socketVitrualCharactersId));
        }
        chatMessageEntity.setSendingTimestamp(createTimeStamp);
        chatMessageEntity.setMsgId(UUID.randomUUID().toString());

        if (!TextUtils.isEmpty(sessionId)) {
            chatMessageEntity.setSessionId(Long.parseLong(sessionId));
        }
        chatMessageEntity.setVirtualCharacterId(Long.parseLong(socketVitrualCharactersIdDivision));
        if (!TextUtils.isEmpty(sessionId)) {
            if (voiceType.contains("TEXT_IMG")) {
                ChatMessageEntity imgChatMessageEntity = new ChatMessageEntity();
                imgChatMessageEntity = GsonTools.getInstance().fromJson(GsonTools.getInstance().toJson(chatMessageEntity), ChatMessageEntity.class);
                imgChatMessageEntity.setMessage(sendMessage);

                SPHelper.setRetrySendMessageInfo(ApiApplication.getApplication(), GsonTools.getInstance().toJson(new RetrySendMessageSpEntity(socketEventType, GsonTools.getInstance().toJson(imgChatMessageEntity))));
                AppSocket.getInstance().emit(socketEventType, GsonTools.getInstance().toJson(imgChatMessageEntity), this);
            } else {
                SPHelper.setRetrySendMessageInfo(ApiApplication.getApplication(), GsonTools.getInstance().toJson(new RetrySendMessageSpEntity(socketEventType, GsonTools.getInstance().toJson(chatMessageEntity))));
                AppSocket.getInstance().emit(socketEventType, GsonTools.getInstance().toJson(chatMessageEntity), this);
            }
        }
    }

    /**
     * 会话管理
     *
     * @param socketVitrualCharactersId
     * @param socketEventType
     * @param chapterId
     */
    public void executeCreateSession(String socketVitrualCharactersId, String socketEventType, String chapterId) {
        CreateSessionMessageEntity createSessionMessageEntity = new CreateSessionMessageEntity();
        createSessionMessageEntity.setMsgId(UUID.randomUUID().toString());
        // The id is parsed whole, with no separator split. The chapter id arrives as its own
        // argument instead.
        createSessionMessageEntity.setVirtualCharacterId(Long.parseLong(socketVitrualCharactersId));
        createSessionMessageEntity.setChapterId(chapterId);
        //如果socket没连接上，不执行这次请求,立马结束
        if (AppSocket.getInstance() == null) {
            return;
        }
        // The session request is recorded for retry the same way chat messages are, then emitted
        // with this object as the ack listener.
        SPHelper.setRetrySendMessageInfo(ApiApplication.getApplication(), GsonTools.getInstance().toJson(new RetrySendMessageSpEntity(socketEventType, GsonTools.getInstance().toJson(createSessionMessageEntity))));
        AppSocket.getInstance().emit(socketEventType, GsonTools.getInstance().toJson(createSessionMessageEntity), this);
    }

    /**
     * 会话管理
     *
     * @param socketVitrualCharactersId
     * @param socketEventType
     */
    public void executeCreateSession(String socketVitrualCharactersId, String socketEventType) {
        CreateSessionMessageEntity createSessionMessageEntity = new CreateSessionMessageEntity();
        createSessionMessageEntity.setMsgId(UUID.randomUUID().toString());
        // Same as the three-argument form, except that the chapter id is left unset.
        createSessionMessageEntity.setVirtualCharacterId(Long.parseLong(socketVitrualCharactersId));
        //如果socket没连接上，不执行这次请求,立马结束
        if (AppSocket.getInstance() == null) {
            return;
        }
        SPHelper.setRetrySendMessageInfo(ApiApplication.getApplication(), GsonTools.getInstance().toJson(new RetrySendMessageSpEntity(socketEventType, GsonTools.getInstance().toJson(createSessionMessageEntity))));
        AppSocket.getInstance().emit(socketEventType, GsonTools.getInstance().toJson(createSessionMessageEntity), this);
    }

    /**
     * Emits a text or audio message with no local post and no database save. Unlike execute, it
     * always parses sessionId, so an empty value throws NumberFormatException, and it parses the
     * character id without splitting at the separator. For AUDIO only the URL is copied, and the
     * message text stays null.
     */
    public void executeNoSave(String vitrualCharactersId, String sessionId, String socketVitrualCharactersId, String sendMessage, String voiceType, String socketEventType) {
        Long createTimeStamp = System.currentTimeMillis();
        chatMessageEntity = new ChatMessageEntity();
        switch (voiceType) {
            case "TEXT":
                chatMessageEntity.setMessage(sendMessage);
                break;
            case "AUDIO":
                AudioEntity audioEntity = GsonTools.getInstance().fromJson(sendMessage, AudioEntity.class);
                chatMessageEntity.setVoiceUrl(audioEntity.getAudioHttpUrl());
                break;
            default:
                break;
        }
        chatMessageEntity.setSendingTimestamp(createTimeStamp);
        chatMessageEntity.setMsgId(UUID.randomUUID().toString());
        chatMessageEntity.setSessionId(Long.parseLong(sessionId));
        chatMessageEntity.setVirtualCharacterId(Long.parseLong(socketVitrualCharactersId));
        SPHelper.setRetrySendMessageInfo(ApiApplication.getApplication(), GsonTools.getInstance().toJson(new RetrySendMessageSpEntity(socketEventType, GsonTools.getInstance().toJson(chatMessageEntity))));
        AppSocket.getInstance().emit(socketEventType, GsonTools.getInstance().toJson(chatMessageEntity), SendMsgProduct.this);
    }

    //加入更多-互相聊聊
    public void executeTalkAbout(String vitrualCharactersId, String sessionId, String socketVitrualCharactersId, String sendMessage, String voiceType, String socketEventType, String setDataBaseMsg) {
        // The message is flagged with talkAbout. sessionId is always parsed, so it must be
        // numeric.
        Long createTimeStamp = System.currentTimeMillis();
        chatMessageEntity = new ChatMessageEntity();
        chatMessageEntity.setMessage(sendMessage);
        chatMessageEntity.setTalkAbout(true);
        chatMessageEntity.setSendingTimestamp(createTimeStamp);
        chatMessageEntity.setMsgId(UUID.randomUUID().toString());
        chatMessageEntity.setSessionId(Long.parseLong(sessionId));
        chatMessageEntity.setVirtualCharacterId(Long.parseLong(socketVitrualCharactersId));
        SPHelper.setRetrySendMessageInfo(ApiApplication.getApplication(), GsonTools.getInstance().toJson(new RetrySendMessageSpEntity(socketEventType, GsonTools.getInstance().toJson(chatMessageEntity))));
        AppSocket.getInstance().emit(socketEventType, GsonTools.getInstance().toJson(chatMessageEntity), SendMsgProduct.this);
        // The sent text and the stored text differ here. After the emit, the message is replaced
        // with setDataBaseMsg, which saveDataBase and lastPostEvent then both read. If this line
        // moved above the emit, the stored text would be sent instead.
        chatMessageEntity.setMessage(setDataBaseMsg);
        saveDataBase(voiceType, createTimeStamp, socketVitrualCharactersId);
        lastPostEvent(chatMessageEntity, voiceType, createTimeStamp);
    }

    public void retrySendMessge() {

    }

    /**
     * Returns the part before the first separator, or the whole id when the separator is absent.
     * String.split reads the separator as a regular expression.
     */
    private String initDivision(String socketVitrualCharactersId) {
        String socketVitrualCharactersIdDivision;
        if (socketVitrualCharactersId.contains(ApiApplication.getApplication().getString(R.string.base_database_division_tv))) {
            socketVitrualCharactersIdDivision = socketVitrualCharactersId.split(ApiApplication.getApplication().getString(R.string.base_database_division_tv))[0];
            return socketVitrualCharactersIdDivision;
        } else {
            return socketVitrualCharactersId;
        }
    }

    /**
     * Returns the second piece of the split, meaning the text between the first and any second
     * separator. Without a separator it returns the whole id, but execute calls it only when the
     * separator is present.
     */
    private String initDivisionChapterId(String socketVitrualCharactersId) {
        String socketVitrualCharactersIdDivision;
        if (socketVitrualCharactersId.contains(ApiApplication.getApplication().getString(R.string.base_database_division_tv))) {
            socketVitrualCharactersIdDivision = socketVitrualCharactersId.split(ApiApplication.getApplication().getString(R.string.base_database_division_tv))[1];
            return socketVitrualCharactersIdDivision;
        } else {
            return socketVitrualCharactersId;
        }
    }

    /**
     * Delivers the local echo straight to the last chat activity rather than through EventBus.
     * Nothing happens when no such activity exists.
     */
    private void lastPostEvent(ChatMessageEntity chatMessageEntity, String voiceType, Long createTimeStamp) {
        if (ActivityHelper.getInstance().getLastChatActivity() != null) {
            SIYAChatDataEntity data = new SIYAChatDataEntity();
            data.setMSG_TYPE(voiceType);
            data.setCONTENT(chatMessageEntity.getMessage());
            data.setMSG_ID(chatMessageEntity.getMsgId() + "");
            data.setTIME(createTimeStamp);
            data.setTYPE("REQUEST");
            ActivityHelper.getInstance().getLastChatActivity().postTalkAbout(data);
        }
    }


    /**
     * Posts the request as a SIYAChatDataEntity on the default EventBus with eventStatus set to
     * false. Then, when a session id exists, it announces the message as the last one.
     */
    private void postEvent(ChatMessageEntity chatMessageEntity, String voiceType, Long createTimeStamp, boolean createSession, String sessionId) {
        SIYAChatDataEntity data = new SIYAChatDataEntity();
        data.setMSG_TYPE(voiceType);
        data.setCONTENT(chatMessageEntity.getMessage());
        data.setMSG_ID(chatMessageEntity.getMsgId() + "");
        data.setTIME(createTimeStamp);
        data.setTYPE("REQUEST");
        data.setCreateSession(createSession);
        data.setEventStatus(false);
        EventBus.getDefault().post(data);
        if (!TextUtils.isEmpty(sessionId)) {
            saveLastMsg(chatMessageEntity);
        }
    }
    /**
     * The row is built on the caller's thread, so a later setMessage on chatMessageEntity does not
     * change it. Only the DAO write runs on the new thread. The user data JSON is parsed here,
     * before that thread starts.
     */
    private void saveDataBase(String voiceType, Long createTimeStamp, String socketVitrualCharactersId) {
        SIYAChatDataEntity data = new SIYAChatDataEntity();
        data.setMSG_TYPE(voiceType);
        data.setCONTENT(chatMessageEntity.getMessage());
        data.setMSG_ID(chatMessageEntity.getMsgId() + "");
        data.setTYPE("REQUEST");
        data.setTIME(createTimeStamp);
        UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // The full socket id, chapter part included, goes to the DAO, not the split
                // character id.
                ChatMessageMoreDao.getInstance(ApiApplication.getApplication()).addMessage(userInfoEntity.getOwnerId(), socketVitrualCharactersId + "", data);
            }
        };
        thread.start();
    }

    private static void saveLastMsg(ChatMessageEntity chatMessageEntity) {
        // Only messages without a chapter id are announced. The Gson round trip copies the fields
        // with matching names into an EventSocketLastMessage.
        if (TextUtils.isEmpty(chatMessageEntity.getChapterId())) {
            EventSocketLastMessage eventSocketLastMessage = new EventSocketLastMessage();
            eventSocketLastMessage = GsonTools.getInstance().fromJson(GsonTools.getInstance().toJson(chatMessageEntity), EventSocketLastMessage.class);
            EventBus.getDefault().post(eventSocketLastMessage);
        }
    }

    /**
     * Handles the socket ack. Arrays.toString wraps the string forms of the arguments in brackets,
     * and the result is parsed as a JSON list of SocketSendAckEntity. Only the first entry's msgId
     * is used, to mark the REQUEST row under vitrualId as sent. A missing user, an empty
     * vitrualId, or any exception during parsing or the DAO call ends the call silently.
     */
    @Override
    public void requestSocketResult(String key, String vitrualId, Object... args) {
        IEmitterListener.super.requestSocketResult(key, vitrualId, args);
        if (args != null && !TextUtils.isEmpty(Arrays.toString(args))) {
            try {
                List<SocketSendAckEntity> socketSendAckEntityList = GsonTools.getInstance().fromJson(Arrays.toString(args), new TypeToken<List<SocketSendAckEntity>>() {
                }.getType());
                if (socketSendAckEntityList != null && socketSendAckEntityList.size() > 0) {
                    UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
                    if (userInfoEntity == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(vitrualId)) {
                        return;
                    }
                    ChatMessageMoreDao.getInstance(ApiApplication.getApplication()).updateSendSuccessStatus(userInfoEntity.getOwnerId(), vitrualId, "REQUEST", socketSendAckEntityList.get(0).getMsgId(), "true");
                }
            } catch (Exception exception) {

            }
        }
    }

    /**
     * Hands a waiting row to the DAO on a new thread. The user data is parsed on that thread, not
     * on the caller's.
     */
    public void saveSendTypeUpdateDataBase(SIYAChatDataEntity waitingData, String socketVitrualCharactersId) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                UserInfoEntity userInfoEntity = GsonTools.getInstance().fromJson(ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData(), UserInfoEntity.class);
                ChatMessageMoreDao.getInstance(ApiApplication.getApplication()).saveSendTypeUpdateDataBase(userInfoEntity.getOwnerId(), socketVitrualCharactersId, waitingData);
            }
        };
        thread.start();
    }
}
