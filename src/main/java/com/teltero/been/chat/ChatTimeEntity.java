package com.teltero.been.chat;

/**
 * Posted when a socket answer did not come in time.
 */
public class ChatTimeEntity {
    private final boolean timeOut;

    public ChatTimeEntity(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public boolean isTimeOut() {
        return timeOut;
    }
}
