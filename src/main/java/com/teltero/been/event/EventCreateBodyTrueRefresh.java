package com.teltero.been.event;

/**
 * Posted when the body image of a character being created was confirmed on the confirm screen
 * opened from the body page (value 1).
 */
public class EventCreateBodyTrueRefresh {

    private final int refreshType;

    public EventCreateBodyTrueRefresh(int refreshType) {
        this.refreshType = refreshType;
    }
}
