/*
 * Holds a mutable pair of a virtual character id and a path string, given to the constructor and
 * replaceable by setters. Neither value is checked, and both accept null.
 */
package com.teltero.been.event;

 public class EventChatBackground {
    /**
     * Package-private, so classes in this package can read or write these two fields directly,
     * without the setters.
     */
    Long virtualCharacterId = null;
    String path = null;

    public EventChatBackground(Long virtualCharacterId, String path) {
        this.virtualCharacterId = virtualCharacterId;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Long getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVirtualCharacterId(Long virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }
}
