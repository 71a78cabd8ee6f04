/*
 * Holds a result object read from JSON by Gson, with three time and balance strings plus four
 * human fields giving an icon, id, name and sex. Values pass straight through the getters and
 * setters with no checks or conversion.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class SubscriptionResultEntity extends BaseEntity {

    @SerializedName("autoDeductionTimeStr")
    private String autoDeductionTimeStr;
    @SerializedName("balanceStr")
    private String balanceStr;
    @SerializedName("expireTimeStr")
    private String expireTimeStr;
    private String humanIcon;
    private String humanId;
    private String humanName;
    private Integer humanSex;

    public String getAutoDeductionTimeStr() {
        return autoDeductionTimeStr;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public String getHumanIcon() {
        return humanIcon;
    }

    public String getHumanId() {
        return humanId;
    }

    public String getHumanName() {
        return humanName;
    }

    public Integer getHumanSex() {
        return humanSex;
    }

    public void setAutoDeductionTimeStr(String autoDeductionTimeStr) {
        this.autoDeductionTimeStr = autoDeductionTimeStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public void setHumanIcon(String humanIcon) {
        this.humanIcon = humanIcon;
    }

    public void setHumanId(String humanId) {
        this.humanId = humanId;
    }

    public void setHumanName(String humanName) {
        this.humanName = humanName;
    }

    public void setHumanSex(Integer humanSex) {
        this.humanSex = humanSex;
    }
}
