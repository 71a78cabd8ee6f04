package com.teltero.been.chat;

import java.util.List;

/**
 * A "talk about this" card sent into a chat: its text and pictures.
 */
public class TalkAboutEntity {
    private String talkAboutContent;
    private List<String> talkAboutImg;

    public String getTalkAboutContent() {
        return talkAboutContent;
    }

    public List<String> getTalkAboutImg() {
        return talkAboutImg;
    }
}
