/*
 * Immutable wrapper around one string fixed at construction; it offers a getter and no setter.
 */
package com.teltero.been.event;

public class EventRefreshHumanData {

    private final String humanData;

    public EventRefreshHumanData(String humanData) {
        this.humanData = humanData;
    }

    public String getHumanData() {
        return humanData;
    }
}
