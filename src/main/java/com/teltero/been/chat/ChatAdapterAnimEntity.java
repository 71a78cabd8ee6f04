/*
 * Keeps one shared animation time, starting at 0, in a single lazily created instance;
 * createAnimInstance is synchronized, so callers that race on the first call all get the same
 * object.
 */
package com.teltero.been.chat;

public class ChatAdapterAnimEntity {
    private long animTime = 0;

    private static ChatAdapterAnimEntity chatAdapterAnimEntity;

    public synchronized static ChatAdapterAnimEntity createAnimInstance() {
        if (chatAdapterAnimEntity == null) {
            chatAdapterAnimEntity = new ChatAdapterAnimEntity();
        }
        return chatAdapterAnimEntity;
    }

    public long getAnimTime() {
        return animTime;
    }

    public void setAnimTime(long animTime) {
        this.animTime = animTime;
    }
}
