/*
 * Holds two direction flags from the constructor, each replaceable by a setter. Both may be true
 * or both false, since nothing checks them. toString shows e.g.
 * EventChatViewPagerUpdate{isToPre=true, isToNext=false}.
 */
package com.teltero.been.event;

public class EventChatViewPagerUpdate {
    private boolean isToPre;
    private boolean isToNext;

    public EventChatViewPagerUpdate(boolean isToPre, boolean isToNext) {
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
        // The names in this string are literals and will not follow a refactoring rename.
        return "EventChatViewPagerUpdate{" +
                "isToPre=" + isToPre +
                ", isToNext=" + isToNext +
                '}';
    }
}
