package com.teltero.been.event;

/**
 * The total of the user's attention list, posted when the list is (re)loaded.
 */
public class EventAttentionNum {
    private final Integer num;

    public EventAttentionNum(Integer num) {
        this.num = num;
    }
}
