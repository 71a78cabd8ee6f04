package com.teltero.api.factory.product;

import android.os.Handler;
import android.text.TextUtils;

import com.teltero.api.database.been.SIYAChatDataEntity;
import com.teltero.been.chat.ChatMessageEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    /**
     * Downloads the file at the url to the path on a worker thread, then tells the handler: what -2
     * once the file is there, -1 when the download failed.
     */
    public void downFileThread(String url, String path, Handler handler) {
        new Thread(() -> {
            int what = -1;
            File target = new File(path);
            File part = new File(path + ".part");
            Request request = new Request.Builder().url(url).build();
            try (Response response = DOWNLOAD_CLIENT.newCall(request).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    File dir = target.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    if (part.renameTo(target)) {
                        what = -2;
                    }
                }
            } catch (Exception e) {
                part.delete();
            }
            if (handler != null) {
                handler.sendEmptyMessage(what);
            }
        }, "down-file").start();
    }

    private static final OkHttpClient DOWNLOAD_CLIENT = new OkHttpClient();
}
