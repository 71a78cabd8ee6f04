package com.teltero.been.event;

/**
 * Posted when a chat home tab is picked: the page index, 0 the session list and 1 the follow list.
 */
public class EventSessionPage {
    private int page;

    public EventSessionPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
