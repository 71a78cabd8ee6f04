/*
 * Describes one charge row in the monthlyChargeItemVos list of both
 * SubscriptionGooglePayResultEntity and SubscriptionPayResultEntity. Every field is a String read
 * from the JSON key in its @SerializedName. Unlike the other entities in this package, it does not
 * extend BaseEntity. No value is parsed: amounts, times and counts stay as the text the JSON gave.
 * Callers that need numbers must parse them and handle null for absent keys.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;

public class SubscriptionMonthlyChargeItemEntity {

    @SerializedName("additionTelteroValueStr")
    private String additionTelteroValueStr;
    /**
     * No date parsing happens here, so the format of autoRechargeTimeStr is whatever the source
     * sends.
     */
    @SerializedName("autoRechargeTimeStr")
    private String autoRechargeTimeStr;
    /**
     * chargeId is a String, so compare ids with equals, not ==.
     */
    @SerializedName("chargeId")
    private String chargeId;
    @SerializedName("chargePlatformStr")
    private String chargePlatformStr;
    @SerializedName("coinLogoUrl")
    private String coinLogoUrl;
    /**
     * telteroValueMonthStr, telteroValueStr and additionTelteroValueStr are three separate
     * strings. No sum or relation between them is worked out in this class.
     */
    @SerializedName("telteroValueMonthStr")
    private String telteroValueMonthStr;
    @SerializedName("telteroValueStr")
    private String telteroValueStr;
    @SerializedName("payAmountStr")
    private String payAmountStr;
    /**
     * paySourceLogoUrl and coinLogoUrl are stored as given. Nothing here checks that they hold a
     * valid URL or that they are non-null.
     */
    @SerializedName("paySourceLogoUrl")
    private String paySourceLogoUrl;

    public String getAdditionTelteroValueStr() {
        return additionTelteroValueStr;
    }

    public String getAutoRechargeTimeStr() {
        return autoRechargeTimeStr;
    }

    public String getChargeId() {
        return chargeId;
    }

    public String getChargePlatformStr() {
        return chargePlatformStr;
    }

    public String getCoinLogoUrl() {
        return coinLogoUrl;
    }

    public String getTelteroValueMonthStr() {
        return telteroValueMonthStr;
    }

    public String getTelteroValueStr() {
        return telteroValueStr;
    }

    public String getPayAmountStr() {
        return payAmountStr;
    }

    public String getPaySourceLogoUrl() {
        return paySourceLogoUrl;
    }

    public void setAdditionTelteroValueStr(String additionTelteroValueStr) {
        this.additionTelteroValueStr = additionTelteroValueStr;
    }

    public void setAutoRechargeTimeStr(String autoRechargeTimeStr) {
        this.autoRechargeTimeStr = autoRechargeTimeStr;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }

    public void setChargePlatformStr(String chargePlatformStr) {
        this.chargePlatformStr = chargePlatformStr;
    }

    public void setCoinLogoUrl(String coinLogoUrl) {
        this.coinLogoUrl = coinLogoUrl;
    }

    public void setTelteroValueMonthStr(String telteroValueMonthStr) {
        this.telteroValueMonthStr = telteroValueMonthStr;
    }

    public void setTelteroValueStr(String telteroValueStr) {
        this.telteroValueStr = telteroValueStr;
    }

    public void setPayAmountStr(String payAmountStr) {
        this.payAmountStr = payAmountStr;
    }

    public void setPaySourceLogoUrl(String paySourceLogoUrl) {
        this.paySourceLogoUrl = paySourceLogoUrl;
    }
}
