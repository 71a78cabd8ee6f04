package com.teltero.been.event;

/**
 * Posted when a story chat's socket answer failed; the type says which failure.
 */
public class EventStoryChatSocketError {
    private final String type;

    public EventStoryChatSocketError(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
