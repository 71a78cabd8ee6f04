/*
 * Plain holder for a set of credit figures and two flags, each stored as a String behind a getter
 * and setter, with no logic. Unlike its neighbours it carries no @SerializedName keys and does not
 * extend BaseEntity. A Gson mapping would therefore match JSON keys against these field names
 * exactly as written, so renaming a field changes its key.
 */
package com.teltero.been.human;

public class HumanStarPlanInfoEntity {

    /**
     * Each figure comes in two fields, a plain one and a matching Str one. The class keeps them
     * independent, so setting one never updates the other.
     */
    private String awardCreditsLimit;
    private String awardCreditsLimitStr;
    /**
     * canJoin and status are Strings rather than booleans or enums, so callers compare text, and
     * an unexpected value passes through unchecked.
     */
    private String canJoin;
    private String earnedCredits;
    private String earnedCreditsStr;
    private String nonJoinedCreditsLimit;
    private String nonJoinedCreditsLimitStr;
    /**
     * The pending figures are also text, so any arithmetic needs parsing first, and that parse can
     * fail on non-numeric content.
     */
    private String pendingCredits;
    private String pendingCreditsStr;
    private String status;

    public String getAwardCreditsLimit() {
        return awardCreditsLimit;
    }

    public String getAwardCreditsLimitStr() {
        return awardCreditsLimitStr;
    }

    public String getCanJoin() {
        return canJoin;
    }

    public String getEarnedCredits() {
        return earnedCredits;
    }

    public String getEarnedCreditsStr() {
        return earnedCreditsStr;
    }

    public String getNonJoinedCreditsLimit() {
        return nonJoinedCreditsLimit;
    }

    public String getNonJoinedCreditsLimitStr() {
        return nonJoinedCreditsLimitStr;
    }

    public String getPendingCredits() {
        return pendingCredits;
    }

    public String getPendingCreditsStr() {
        return pendingCreditsStr;
    }

    public String getStatus() {
        return status;
    }

    public void setAwardCreditsLimit(String awardCreditsLimit) {
        this.awardCreditsLimit = awardCreditsLimit;
    }

    public void setAwardCreditsLimitStr(String awardCreditsLimitStr) {
        this.awardCreditsLimitStr = awardCreditsLimitStr;
    }

    public void setCanJoin(String canJoin) {
        this.canJoin = canJoin;
    }

    public void setEarnedCredits(String earnedCredits) {
        this.earnedCredits = earnedCredits;
    }

    public void setEarnedCreditsStr(String earnedCreditsStr) {
        this.earnedCreditsStr = earnedCreditsStr;
    }

    public void setNonJoinedCreditsLimit(String nonJoinedCreditsLimit) {
        this.nonJoinedCreditsLimit = nonJoinedCreditsLimit;
    }

    public void setNonJoinedCreditsLimitStr(String nonJoinedCreditsLimitStr) {
        this.nonJoinedCreditsLimitStr = nonJoinedCreditsLimitStr;
    }

    public void setPendingCredits(String pendingCredits) {
        this.pendingCredits = pendingCredits;
    }

    public void setPendingCreditsStr(String pendingCreditsStr) {
        this.pendingCreditsStr = pendingCreditsStr;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
