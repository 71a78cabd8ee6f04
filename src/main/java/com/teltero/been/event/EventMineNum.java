package com.teltero.been.event;

/**
 * The total of the user's mine list, posted when the list is (re)loaded.
 */
public class EventMineNum {
    private final Integer num;

    public EventMineNum(Integer num) {
        this.num = num;
    }
}
