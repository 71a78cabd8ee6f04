package com.teltero.been.chat;

/**
 * Event: a natural-chat reply row (its JSON) has been shown in full.
 */
public class ChatListNatureDataMessageEntity {
    private final String message;

    public ChatListNatureDataMessageEntity(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
