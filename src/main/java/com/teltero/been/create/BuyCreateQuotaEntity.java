/*
 * Holds the vipPoints value of a JSON payload as a string, mapped through Gson's serialized-name
 * annotation.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;

public class BuyCreateQuotaEntity {

    @SerializedName("vipPoints")
    private String vipPoints;

    public String getVipPoints() {
        return vipPoints;
    }

    public void setVipPoints(String vipPoints) {
        this.vipPoints = vipPoints;
    }
}
