/*
 * Wraps a single pin flag. The only constructor takes the value, so there is no no-argument way to
 * create an instance.
 */
package com.teltero.been.chat;

public class ChatSettingPinStatusEntity {
    private boolean isPinStatus;

    public ChatSettingPinStatusEntity(boolean isPinStatus){
        this.isPinStatus=isPinStatus;
    }

    public boolean isPinStatus() {
        return isPinStatus;
    }

    /**
     * The setter name drops the "is" prefix that the field and getter keep.
     */
    public void setPinStatus(boolean pinStatus) {
        isPinStatus = pinStatus;
    }
}
