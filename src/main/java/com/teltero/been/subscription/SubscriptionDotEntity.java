/*
 * Plain bean of ten fields with getters and setters and no SerializedName annotations, so Gson
 * uses the field names themselves as JSON keys. Every number field is a boxed Integer, so an unset
 * one is null and needs a null check before it is unboxed.
 */
package com.teltero.been.subscription;

import com.teltero.been.base.BaseEntity;

/**
 * The package chosen on a dot package page, as the page hands it to its presenter: payType 0 is a
 * membership (subscription), 1 a one-off dot package. A tapped card's tag carries it as JSON.
 */
public class SubscriptionDotEntity extends BaseEntity {
    /**
     * Comparing two boxed Integer values with == compares references, so payType is compared with
     * equals, or unboxed after a null check.
     */
    private Integer payType;
    private String googleProductId;
    private Integer monthlyUse;
    /**
     * canSub is boxed like the other numbers, and canSub0Toast is a separate string set through
     * its own setter.
     */
    private Integer canSub;
    private String canSub0Toast;
    /**
     * priceStr and pointStr are strings, so the price and the points are carried as text rather
     * than numbers.
     */
    private String priceStr;
    private Integer subLevel;
    /**
     * productIdInternal is a second product id string, set separately from googleProductId.
     */
    private String productIdInternal;
    private String vipName;
    private String pointStr;

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public String getGoogleProductId() {
        return googleProductId;
    }

    public void setGoogleProductId(String googleProductId) {
        this.googleProductId = googleProductId;
    }

    public Integer getMonthlyUse() {
        return monthlyUse;
    }

    public void setMonthlyUse(Integer monthlyUse) {
        this.monthlyUse = monthlyUse;
    }

    public Integer getCanSub() {
        return canSub;
    }

    public void setCanSub(Integer canSub) {
        this.canSub = canSub;
    }

    public String getCanSub0Toast() {
        return canSub0Toast;
    }

    public void setCanSub0Toast(String canSub0Toast) {
        this.canSub0Toast = canSub0Toast;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public Integer getSubLevel() {
        return subLevel;
    }

    public void setSubLevel(Integer subLevel) {
        this.subLevel = subLevel;
    }

    public String getProductIdInternal() {
        return productIdInternal;
    }

    public void setProductIdInternal(String productIdInternal) {
        this.productIdInternal = productIdInternal;
    }

    public String getVipName() {
        return vipName;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getPointStr() {
        return pointStr;
    }

    public void setPointStr(String pointStr) {
        this.pointStr = pointStr;
    }
}
