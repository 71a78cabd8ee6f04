/*
 * A mention of one user: showText gives "@" plus the name, and uploadFormatText gives either that
 * text or, in upload form, the id and name as IntroMentionItem JSON from Gson.
 */
package com.teltero.api.ait;

import android.graphics.Color;

import com.google.gson.Gson;
import com.teltero.been.create.IntroMentionItem;

/**
 * A character mentioned in a text: shown as "@name", uploaded as its id and name.
 */
public class UserBean implements InsertData {
    private final String userId;
    private final String userName;

    public UserBean(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public String uploadFormatText(boolean uploadFormatText) {
        // False returns the shown text, so both forms come from this one method.
        if (!uploadFormatText) {
            return showText();
        }
        IntroMentionItem item = new IntroMentionItem();
        item.setUserId(userId);
        item.setUserName(userName);
        return new Gson().toJson(item);
    }

    @Override
    public String showText() {
        return "@" + userName;
    }

    @Override
    public int color() {
        return Color.parseColor("#B8ADF0");
    }
}
