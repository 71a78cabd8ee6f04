/*
 * Wraps the base socket as one shared instance and adds an emit that reports each acknowledgement
 * with the virtual character id read from the sent payload.
 */
package com.teltero.api.socket;

import com.teltero.api.utils.GsonTools;
import com.teltero.been.chat.SocketSendVcidEntity;

import io.socket.client.Ack;

public class AppSocket extends BaseSocket {
    private static volatile AppSocket INSTANCE;

    private AppSocket(Builder builder) {
        super(builder);
        // Set here so getInstance returns null until init runs and again after close.
        INSTANCE = this;
    }

    public static AppSocket getInstance() {
        if (INSTANCE == null) {
            return null;
        }
        return INSTANCE;
    }

    public static AppSocket init(Builder builder) {
        return new AppSocket(builder);
    }

    @Override
    public void close() {
        super.close();
        INSTANCE = null;
    }

    public void emit(String event, Object data, IEmitterListener listener) {
        mSocket.emit(event, new Object[]{data}, (Ack) args -> {
            // On acknowledgement the sent payload, which must be a JSON String, is parsed again; a
            // null result or an id of 0 drops the ack unreported.
            SocketSendVcidEntity entity = GsonTools.getInstance().fromJson((String) data, SocketSendVcidEntity.class);
            if (entity == null || entity.getVirtualCharacterId() == 0) {
                return;
            }
            if (listener != null) {
                listener.requestSocketResult(event, entity.getVirtualCharacterId() + "", args);
            }
        });
    }
}
