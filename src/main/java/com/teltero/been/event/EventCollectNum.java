package com.teltero.been.event;

/**
 * The total of the user's collect list, posted when the list is (re)loaded.
 */
public class EventCollectNum {
    private final Integer num;

    public EventCollectNum(Integer num) {
        this.num = num;
    }
}
