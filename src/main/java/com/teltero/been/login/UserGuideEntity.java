/*
 * Gson bean holding one string, guideStatus, under the same JSON key, with a getter and a setter.
 */
package com.teltero.been.login;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * Whether the user has finished the first-run guide.
 */
public class UserGuideEntity extends BaseEntity {
    /**
     * Text rather than a boolean, and null when the key is absent.
     */
    @SerializedName("guideStatus")
    private String guideStatus;

    public String getGuideStatus() {
        return guideStatus;
    }

    public void setGuideStatus(String guideStatus) {
        this.guideStatus = guideStatus;
    }
}
