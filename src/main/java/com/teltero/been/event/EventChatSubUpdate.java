/*
 * Carries a virtual character id and a boxed subscription flag; the flag stays null until
 * setSubscribed is called after construction.
 */
package com.teltero.been.event;

public class EventChatSubUpdate {

    Long virtualCharacterId = null;

    /**
     * Boxed, so null means "not yet set", and callers must check for null before unboxing it.
     */
    private Boolean isSubscribed = null;

    public EventChatSubUpdate(Long virtualCharacterId){
        this.virtualCharacterId = virtualCharacterId;
    }

    public Boolean getSubscribed() {
        return isSubscribed;
    }

    public Long getVirtualCharacterId() {
        return virtualCharacterId;
    }

    public void setSubscribed(Boolean subscribed) {
        isSubscribed = subscribed;
    }

    public void setVirtualCharacterId(Long virtualCharacterId) {
        this.virtualCharacterId = virtualCharacterId;
    }
}
