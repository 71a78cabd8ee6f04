/*
 * Wraps a socket.io client Socket built once from a Builder's url and options, and can wire an
 * emitter listener to it at construction. connect, disConnect and isConnected pass straight to the
 * socket; close first detaches the emitter events, then closes it. socketUrl gives callers the
 * address to build with: a system property, if set, overrides the build's default.
 */
package com.teltero.api.socket;

import com.teltero.api.BuildConfig;

import java.net.URISyntaxException;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.Call;
import okhttp3.WebSocket;

/**
 * The app's socket.io connection: built from a Builder, its events handed to the emitter listener.
 * The server address is read from the system property {@value #SOCKET_URL_PROPERTY}, else
 * BuildConfig.BASE_SOCKET.
 */
public class BaseSocket {
    public static final String SOCKET_URL_PROPERTY = "teltero.socket.url";

    protected final Socket mSocket;
    private final EmitterEvent emitterEvent = new EmitterEvent();

    protected BaseSocket(Builder builder) {
        // IO.socket throws a checked URISyntaxException for a bad url; it is rethrown unchecked
        // with the url as its message, so a malformed address fails when the object is built.
        try {
            mSocket = IO.socket(builder.url, builder.options);
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(builder.url, e);
        }
        // Binding happens once, here at construction; a listener set on the Builder afterwards has
        // no effect on this socket.
        if (builder.emitterListener != null) {
            emitterEvent.onEmitterEvent(mSocket, builder.emitterListener);
        }
    }

    public static String socketUrl() {
        // Returns the property when it is set, e.g. after System.setProperty(SOCKET_URL_PROPERTY,
        // url), and otherwise the build constant.
        return System.getProperty(SOCKET_URL_PROPERTY, BuildConfig.BASE_SOCKET);
    }

    public void connect() {
        mSocket.connect();
    }

    public void disConnect() {
        mSocket.disconnect();
    }

    public boolean isConnected() {
        return mSocket.connected();
    }

    public void close() {
        emitterEvent.offEmitterEvent(mSocket);
        mSocket.close();
    }

    public static class Builder {
        private final String url;
        /**
         * Options left unset keep the socket.io client's defaults; each setter below changes one
         * field and returns this for chaining.
         */
        private final IO.Options options = new IO.Options();
        private IEmitterListener emitterListener;

        public Builder(String url) {
            this.url = url;
        }

        public Builder query(String query) {
            options.query = query;
            return this;
        }

        public Builder forceNew(boolean forceNew) {
            options.forceNew = forceNew;
            return this;
        }

        public Builder reconnection(boolean reconnection) {
            options.reconnection = reconnection;
            return this;
        }

        public Builder reconnectionAttempts(int attempts) {
            options.reconnectionAttempts = attempts;
            return this;
        }

        public Builder reconnectionDelay(long delay) {
            options.reconnectionDelay = delay;
            return this;
        }

        public Builder reconnectionDelayMax(long delayMax) {
            options.reconnectionDelayMax = delayMax;
            return this;
        }

        public Builder timeout(long timeout) {
            options.timeout = timeout;
            return this;
        }

        public Builder callFactory(Call.Factory factory) {
            options.callFactory = factory;
            return this;
        }

        public Builder webSocketFactory(WebSocket.Factory factory) {
            options.webSocketFactory = factory;
            return this;
        }

        public Builder setEmitterListener(IEmitterListener listener) {
            this.emitterListener = listener;
            return this;
        }
    }
}
