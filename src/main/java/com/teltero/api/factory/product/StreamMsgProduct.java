package com.teltero.api.factory.product;

import android.text.TextUtils;

import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.been.chat.ChatMessageEntity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns the chat messages that come over the socket into list rows, counts the unread ones per
 * character until that chat is opened, and remembers whether a reply's voice starts by itself.
 */
public class StreamMsgProduct {
    private static volatile StreamMsgProduct instance;

    private final Map<String, Integer> unread = new ConcurrentHashMap<>();
    private volatile boolean autoStartAudio = false;

    public static StreamMsgProduct getInstance() {
        if (instance == null) {
            synchronized (StreamMsgProduct.class) {
                if (instance == null) {
                    instance = new StreamMsgProduct();
                }
            }
        }
        return instance;
    }

    /**
     * A character's message as a RESULT row: a voice message (type 1) becomes an AUDIO row, any
     * other a TEXT row.
     */
    public SIYAChatDataEntity initDataReset(ChatMessageEntity message) {
        SIYAChatDataEntity data = new SIYAChatDataEntity();
        data.setTYPE("RESULT");
        data.setMSG_TYPE(message.getMessageType() == 1 ? "AUDIO" : "TEXT");
        data.setCONTENT(message.getMessage() == null ? "" : message.getMessage());
        data.setMSG_ID(message.getMsgId() == null ? "" : message.getMsgId());
        data.setTIME(message.getSendingTimestamp() == null ? System.currentTimeMillis() : message.getSendingTimestamp());
        data.setGreeting(message.getGreeting() != null && message.getGreeting());
        if (message.getVirtualCharacterId() != null) {
            addUnread(String.valueOf(message.getVirtualCharacterId()));
        }
        return data;
    }

    private void addUnread(String virtualCharacterId) {
        unread.merge(virtualCharacterId, 1, Integer::sum);
    }

    public void clearUnread(String virtualCharacterId) {
        if (!TextUtils.isEmpty(virtualCharacterId)) {
            unread.remove(virtualCharacterId);
        }
    }

    public void isAutoStartAudio(boolean autoStart) {
        this.autoStartAudio = autoStart;
    }
}
