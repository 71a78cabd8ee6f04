/*
 * Holds a virtual character id and a session id string, both given to the constructor and
 * replaceable by setters, with null accepted for either.
 */
package com.teltero.been.event;

public class EventSessionCreate {

    /**
     * Package-private fields, so code in this package may change them without going through the
     * setters.
     */
    Long virtualCharacterId = null;
    String sessionId = null;

    public EventSessionCreate(Long virtualCharacterId, String sessionId) {
        this.virtualCharacterId = virtualCharacterId;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Long getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setVirtualCharacterId(Long virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }
}
