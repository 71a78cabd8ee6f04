/*
 * Holds the last message text for one session id, with a Long time value. The class does no
 * formatting and fixes no time unit.
 */
package com.teltero.been.chat;

public class ChatLastMessage {
    private String message;
    private Long sessionId;
    private Long time;

    public String getMessage() {
        return message;
    }

    public Long getSessionId() {
        return sessionId;
    }

    public Long getTime() {
        return time;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSessionId(Long sessionId) {
        this.sessionId = sessionId;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
