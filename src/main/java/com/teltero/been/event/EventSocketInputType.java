/*
 * Immutable holder of one socket type string, fixed when the object is built.
 */
package com.teltero.been.event;

public class EventSocketInputType {

    private final String socketType;

    public EventSocketInputType(String socketType) {
        this.socketType = socketType;
    }

    public String getSocketType() {
        return socketType;
    }
}
