/*
 * Holds two booleans set by the constructor and changeable by setters. toString prints both, for
 * example EventChatListSCrollOpen{isHomeChat=true, isOpenScroll=false}.
 */
package com.teltero.been.event;

public class EventChatListSCrollOpen {
    private boolean isHomeChat;
    private boolean isOpenScroll;

    public EventChatListSCrollOpen(boolean isHomeChat, boolean isOpenScroll) {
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
        // The class name is a literal string, so renaming the class leaves this text unchanged
        // unless it is edited too.
        return "EventChatListSCrollOpen{" +
                "isHomeChat=" + isHomeChat +
                ", isOpenScroll=" + isOpenScroll +
                '}';
    }
}
