/*
 * Holds two booleans set by the constructor and changeable by setters. toString writes both, for
 * example EventChatSettingSCrollOpen{isHomeChat=false, isOpenScroll=false}.
 */
package com.teltero.been.event;

public class EventChatSettingSCrollOpen {
    private boolean isHomeChat;
    private boolean isOpenScroll;

    public EventChatSettingSCrollOpen(boolean isHomeChat, boolean isOpenScroll) {
        this.isHomeChat = isHomeChat;
        this.isOpenScroll = isOpenScroll;
    }

    public boolean isHomeChat() {
        return isHomeChat;
    }

    public boolean isOpenScroll() {
        return isOpenScroll;
    }

    public void setHomeChat(boolean homeChat) {
        isHomeChat = homeChat;
    }

    public void setOpenScroll(boolean openScroll) {
        isOpenScroll = openScroll;
    }

    @Override
    public String toString() {
        // The literal text repeats the class and field names, so any rename must update this
        // string as well.
        return "EventChatSettingSCrollOpen{" +
                "isHomeChat=" + isHomeChat +
                ", isOpenScroll=" + isOpenScroll +
                '}';
    }
}
