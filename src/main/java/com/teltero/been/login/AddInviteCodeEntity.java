package com.teltero.been.login;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to adding an inviter's code: the points the inviter's code brings.
 */
public class AddInviteCodeEntity {
    @SerializedName("awardPoints")
    private int awardPoints;

    public int getAwardPoints() {
        return awardPoints;
    }
}
