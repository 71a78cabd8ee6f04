/*
 * Holds two booleans set by the constructor and changeable by setters. toString reports both, for
 * example EventChatSCrollOpen{isHomeChat=true, isOpenScroll=true}.
 */
package com.teltero.been.event;

public class EventChatSCrollOpen {
    private boolean isHomeChat;
    private boolean isOpenScroll;

    public EventChatSCrollOpen(boolean isHomeChat, boolean isOpenScroll) {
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
        // The class and field names are literal strings here and do not follow a rename
        // automatically.
        return "EventChatSCrollOpen{" +
                "isHomeChat=" + isHomeChat +
                ", isOpenScroll=" + isOpenScroll +
                '}';
    }
}
