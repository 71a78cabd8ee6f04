/*
 * Carries one chat error text, fixed at construction because data is final, together with the
 * inherited msgId.
 */
package com.teltero.been.chat;

public class ChatErrorMessageEntity extends BaseChatMessage {
    //聊天报错提示
    private final String data;

    public ChatErrorMessageEntity(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
