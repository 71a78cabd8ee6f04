/*
 * Holds one virtual character id, given to the constructor and replaceable by a setter. Null is
 * accepted and stored.
 */
package com.teltero.been.event;

public class EventSessionDelete {
    Long virtualCharacterId = null;
    public EventSessionDelete(Long virtualCharacterId ) {
        this.virtualCharacterId = virtualCharacterId;
    }

    public Long getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setVirtualCharacterId(Long virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }
}
