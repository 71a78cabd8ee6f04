/*
 * Gson bean of three strings from a login answer: the JWT token, the user id and the new-user
 * flag, each under a JSON key equal to its field name.
 */
package com.teltero.been.login;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * Signed-in session returned by the login requests.
 */
public class LoginInfoEntity extends BaseEntity {
    @SerializedName("jwtToken")
    private String jwtToken;

    @SerializedName("userId")
    private String userId;

    /**
     * isNewUser is held as text, not a boolean, so callers compare the string rather than test a
     * flag.
     */
    @SerializedName("isNewUser")
    private String isNewUser;

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
    }
}
