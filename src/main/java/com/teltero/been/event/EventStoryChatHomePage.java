package com.teltero.been.event;

/**
 * Posted when the story chat home switches its page: 0 the hot stories, 1 the played stories.
 */
public class EventStoryChatHomePage {
    private final int page;

    public EventStoryChatHomePage(int page) {
        this.page = page;
    }
}
