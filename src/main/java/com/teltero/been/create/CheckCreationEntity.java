/*
 * Carries two integer point counts, pointsForPurchase and remainingPoints, which Gson binds to
 * JSON keys of the same names.
 */
package com.teltero.been.create;

import com.google.gson.annotations.SerializedName;

public class CheckCreationEntity {

    /**
     * Both fields are primitive ints, so a key missing from the JSON leaves the value at 0 rather
     * than null.
     */
    @SerializedName("pointsForPurchase")
    private int pointsForPurchase;
    @SerializedName("remainingPoints")
    private int remainingPoints;

    public int getPointsForPurchase() {
        return pointsForPurchase;
    }

    public int getRemainingPoints() {
        return remainingPoints;
    }

    public void setPointsForPurchase(int pointsForPurchase) {
        this.pointsForPurchase = pointsForPurchase;
    }

    public void setRemainingPoints(int remainingPoints) {
        this.remainingPoints = remainingPoints;
    }
}
