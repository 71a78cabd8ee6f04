/*
 * Receives the server's answer to a Google Play subscription payment. Gson fills each annotated
 * field from the JSON key named in its @SerializedName, and callers then read the fields through
 * the getters. Every field is boxed or a reference, so any key missing from the response leaves
 * its field null. The order values sit beside a list of SubscriptionMonthlyChargeItemEntity rows,
 * the same row type SubscriptionPayResultEntity carries. isRenew is the only unannotated field,
 * and two accessor pairs reach it.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class SubscriptionGooglePayResultEntity extends BaseEntity {
    /**
     * autoSub, orderResult, orderStatus, vipChargeType and vipLevel are Integer codes that this
     * class never interprets. A missing key gives null, so test for null before unboxing any of
     * them to int.
     */
    @SerializedName("autoSub")
    private Integer autoSub;
    @SerializedName("balanceStr")
    private String balanceStr;
    @SerializedName("coinLogoUrl")
    private String coinLogoUrl;
    @SerializedName("currency")
    private String currency;
    /**
     * When the key is absent this is null, not an empty list. getMonthlyChargeItemVos returns this
     * same list object rather than a copy, so changes a caller makes to it show up in the entity.
     */
    @SerializedName("monthlyChargeItemVos")
    private List<SubscriptionMonthlyChargeItemEntity> monthlyChargeItemVos;
    @SerializedName("nextAutoChargeTime")
    private String nextAutoChargeTime;
    @SerializedName("orderNumber")
    private String orderNumber;
    @SerializedName("orderResult")
    private Integer orderResult;
    @SerializedName("orderStatus")
    private Integer orderStatus;
    @SerializedName("vipChargeType")
    private Integer vipChargeType;
    @SerializedName("vipChargedDesc")
    private String vipChargedDesc;
    /**
     * vipChargedPoints is kept as text, like balanceStr and vipDeductionStr. No parsing happens
     * here, so a caller that needs a number must convert it and handle null or non-numeric text.
     */
    @SerializedName("vipChargedPoints")
    private String vipChargedPoints;
    @SerializedName("vipDeductionStr")
    private String vipDeductionStr;
    @SerializedName("vipLevel")
    private Integer vipLevel;
    @SerializedName("vipName")
    private String vipName;

    private Integer isRenew = null;

    public Integer getAutoSub() {
        return autoSub;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public String getCoinLogoUrl() {
        return coinLogoUrl;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Returns the same field as getRenew below.
     */
    public Integer getIsRenew() {
        return isRenew;
    }

    public List<SubscriptionMonthlyChargeItemEntity> getMonthlyChargeItemVos() {
        return monthlyChargeItemVos;
    }

    public String getNextAutoChargeTime() {
        return nextAutoChargeTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Integer getOrderResult() {
        return orderResult;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * Returns the same value as getIsRenew.
     */
    public Integer getRenew() {
        return isRenew;
    }

    public Integer getVipChargeType() {
        return vipChargeType;
    }

    public String getVipChargedDesc() {
        return vipChargedDesc;
    }

    public String getVipChargedPoints() {
        return vipChargedPoints;
    }

    public String getVipDeductionStr() {
        return vipDeductionStr;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public String getVipName() {
        return vipName;
    }

    public void setAutoSub(Integer autoSub) {
        this.autoSub = autoSub;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public void setCoinLogoUrl(String coinLogoUrl) {
        this.coinLogoUrl = coinLogoUrl;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Assigns the same field as setRenew, so whichever of the two setters runs last decides the
     * value.
     */
    public void setIsRenew(Integer isRenew) {
        this.isRenew = isRenew;
    }

    public void setMonthlyChargeItemVos(List<SubscriptionMonthlyChargeItemEntity> monthlyChargeItemVos) {
        this.monthlyChargeItemVos = monthlyChargeItemVos;
    }

    public void setNextAutoChargeTime(String nextAutoChargeTime) {
        this.nextAutoChargeTime = nextAutoChargeTime;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderResult(Integer orderResult) {
        this.orderResult = orderResult;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setRenew(Integer renew) {
        isRenew = renew;
    }

    public void setVipChargeType(Integer vipChargeType) {
        this.vipChargeType = vipChargeType;
    }

    public void setVipChargedDesc(String vipChargedDesc) {
        this.vipChargedDesc = vipChargedDesc;
    }

    public void setVipChargedPoints(String vipChargedPoints) {
        this.vipChargedPoints = vipChargedPoints;
    }

    public void setVipDeductionStr(String vipDeductionStr) {
        this.vipDeductionStr = vipDeductionStr;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }
}
