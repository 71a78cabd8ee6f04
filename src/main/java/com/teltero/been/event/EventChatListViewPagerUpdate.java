/*
 * Holds two direction flags set by the constructor and changeable by setters. Nothing stops both
 * being true or both false. toString prints e.g. EventChatListViewPagerUpdate{isToPre=false,
 * isToNext=true}.
 */
package com.teltero.been.event;

public class EventChatListViewPagerUpdate {
    private boolean isToPre;
    private boolean isToNext;

    public EventChatListViewPagerUpdate(boolean isToPre, boolean isToNext) {
        this.isToPre = isToPre;
        this.isToNext = isToNext;
    }

    public boolean isToNext() {
        return isToNext;
    }

    public boolean isToPre() {
        return isToPre;
    }

    public void setToNext(boolean toNext) {
        isToNext = toNext;
    }

    public void setToPre(boolean toPre) {
        isToPre = toPre;
    }

    @Override
    public String toString() {
        // Field names and the class name are literal text here, so a rename must be mirrored by
        // hand.
        return "EventChatListViewPagerUpdate{" +
                "isToPre=" + isToPre +
                ", isToNext=" + isToNext +
                '}';
    }
}
