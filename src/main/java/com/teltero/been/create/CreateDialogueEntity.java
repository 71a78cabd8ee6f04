package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * One sample exchange of a character: the user's input and the character's reply.
 */
public class CreateDialogueEntity extends BaseEntity {
    @SerializedName("input")
    private String input;

    @SerializedName("reply")
    private String reply;

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
