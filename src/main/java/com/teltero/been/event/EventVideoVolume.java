/*
 * Holds one int volume value, given at construction and replaceable through setVolume.
 */
package com.teltero.been.event;

public class EventVideoVolume {
    private int Volume;
    public EventVideoVolume(int Volume){
        this.Volume = Volume;
    }

    public int getVolume() {
        return Volume;
    }

    public void setVolume(int volume) {
        Volume = volume;
    }
}
