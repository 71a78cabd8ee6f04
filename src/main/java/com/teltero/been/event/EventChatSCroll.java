/*
 * Holds two booleans fixed at construction and changeable by setters. toString renders them as
 * EventChatSCroll{isHomeChat=false, isOpenScroll=true} for those inputs.
 */
package com.teltero.been.event;

public class EventChatSCroll {
    private boolean isHomeChat;
    private boolean isOpenScroll;

    public EventChatSCroll(boolean isHomeChat, boolean isOpenScroll) {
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
        // The literal prefix must be kept in step with the class name by hand, since nothing
        // derives it.
        return "EventChatSCroll{" +
                "isHomeChat=" + isHomeChat +
                ", isOpenScroll=" + isOpenScroll +
                '}';
    }
}
