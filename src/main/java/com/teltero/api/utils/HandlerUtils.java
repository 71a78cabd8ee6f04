package com.teltero.api.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A handler on the main thread that hands each message it gets to its listener (a worker thread
 * reports through it, e.g. the end of a download).
 */
public class HandlerUtils {

    private HandlerUtils() {
    }

    public static class HandlerHolder extends Handler {
        private final OnReceiveMessageListener listener;

        public HandlerHolder(OnReceiveMessageListener listener) {
            super(Looper.getMainLooper());
            this.listener = listener;
        }

        @Override
        public void handleMessage(Message msg) {
            if (listener != null) {
                listener.handlerMessage(msg);
            }
        }
    }

    public interface OnReceiveMessageListener {
        void handlerMessage(Message msg);
    }
}
