/*
 * Holds invite reward point totals as strings plus an int flag for unsettled points; Gson fills
 * each field from the JSON key named in its @SerializedName, and no value is converted or derived
 * here.
 */
package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;

public class UserInfoInviterDataEntity {
    /**
     * awardPointsClaimedSum : 累计已结算积分
     * awardPointsUnClaimSum : 累计未结算积分
     * hasUnClaim : 0 代码没有可以结算的积分，1,代码有可以结算的积分
     */

    @SerializedName("awardPointsClaimedSum")
    private String awardPointsClaimedSum;
    @SerializedName("awardPointsUnClaimSum")
    private String awardPointsUnClaimSum;
    /**
     * Primitive int, so a response without this key reads as 0.
     */
    @SerializedName("hasUnClaim")
    private int hasUnClaim;

    public String getAwardPointsClaimedSum() {
        return awardPointsClaimedSum;
    }

    public String getAwardPointsUnClaimSum() {
        return awardPointsUnClaimSum;
    }

    public int getHasUnClaim() {
        return hasUnClaim;
    }

    public void setAwardPointsClaimedSum(String awardPointsClaimedSum) {
        this.awardPointsClaimedSum = awardPointsClaimedSum;
    }

    public void setAwardPointsUnClaimSum(String awardPointsUnClaimSum) {
        this.awardPointsUnClaimSum = awardPointsUnClaimSum;
    }

    public void setHasUnClaim(int hasUnClaim) {
        this.hasUnClaim = hasUnClaim;
    }
}
