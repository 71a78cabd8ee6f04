/*
 * Carries two strings, guide and guideMemberExpirationDate, that Gson reads from JSON by their
 * @SerializedName keys; the date stays a String, so any date parsing falls to the caller, and a
 * missing key leaves its field null.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class SubscriptionPointUseEntity extends BaseEntity {


    @SerializedName("guide")
    private String guide;
    @SerializedName("guideMemberExpirationDate")
    private String guideMemberExpirationDate;


    public String getGuide() {
        return guide;
    }

    public String getGuideMemberExpirationDate() {
        return guideMemberExpirationDate;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setGuideMemberExpirationDate(String guideMemberExpirationDate) {
        this.guideMemberExpirationDate = guideMemberExpirationDate;
    }
}
