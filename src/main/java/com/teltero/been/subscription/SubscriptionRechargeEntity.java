/*
 * Maps one JSON object of charge details onto plain fields through Gson's @SerializedName keys,
 * with getters and setters that only read and write those fields. Every value except paySource is
 * kept as a string, including amounts, times and image URLs, so any arithmetic or date handling
 * needs parsing by the caller. SubscriptionVipRechargeEntity.ChargeInfoDTO declares the same ten
 * keys with the same types, so one JSON object of this shape can be read into either class.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class SubscriptionRechargeEntity extends BaseEntity {


    @SerializedName("additionTelteroValueStr")
    private String additionTelteroValueStr;
    @SerializedName("autoRechargeTimeStr")
    private String autoRechargeTimeStr;
    @SerializedName("chargeId")
    private String chargeId;
    @SerializedName("chargePlatformStr")
    private String chargePlatformStr;
    @SerializedName("coinLogoUrl")
    private String coinLogoUrl;
    @SerializedName("telteroValueMonthStr")
    private String telteroValueMonthStr;
    @SerializedName("telteroValueStr")
    private String telteroValueStr;
    @SerializedName("payAmountStr")
    private String payAmountStr;
    /**
     * Integer, not int, so an absent or JSON-null paySource stays null; unboxing it into an int
     * without a check throws NullPointerException.
     */
    @SerializedName("paySource")
    private Integer  paySource;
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

    /**
     * Returns the boxed value, so comparing it with == against another Integer compares
     * references; use equals or intValue for a value comparison.
     */
    public Integer getPaySource() {
        return paySource;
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

    public void setPaySource(Integer paySource) {
        this.paySource = paySource;
    }

    public void setPaySourceLogoUrl(String paySourceLogoUrl) {
        this.paySourceLogoUrl = paySourceLogoUrl;
    }
}
