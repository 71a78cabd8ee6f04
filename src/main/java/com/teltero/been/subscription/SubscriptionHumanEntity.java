/*
 * Carries price, discount and balance figures together with siya-prefixed id, logo and nickname
 * fields, each read from the JSON key in its @SerializedName. Money values come in pairs: a Double
 * such as subPrice beside a display String such as subPriceStr. The class never derives one value
 * of a pair from the other, so the source or the callers must set both to keep them consistent.
 * All fields are boxed, so an absent key leaves null, and the getters and setters pass values
 * through unchanged.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class SubscriptionHumanEntity extends BaseEntity {

    /**
     * balance is a Double here, while SubscriptionPackageInfoEntity keeps its balance as a String.
     * Unboxing a null Double here throws NullPointerException.
     */
    @SerializedName("balance")
    private Double balance;

    @SerializedName("balanceStr")
    private String balanceStr;

    /**
     * continuesDiscountStr, discountStr and freeChatCountStr have no numeric partner in this class
     * and exist only as text.
     */
    @SerializedName("continuesDiscountStr")
    private String continuesDiscountStr;

    /**
     * customizeGender is a String and gender is an Integer. Both are stored side by side, and
     * neither is derived from the other.
     */
    @SerializedName("customizeGender")
    private String customizeGender;

    /**
     * discountInsufficient and insufficient are Integer codes that this class never checks. A
     * missing key gives null, so test for null before unboxing.
     */
    @SerializedName("discountInsufficient")
    private Integer discountInsufficient;

    /**
     * discountPrice and discountPriceStr are independent fields. Setting one leaves the other
     * unchanged.
     */
    @SerializedName("discountPrice")
    private Double discountPrice;

    @SerializedName("discountPriceStr")
    private String discountPriceStr;

    @SerializedName("discountStr")
    private String discountStr;

    @SerializedName("freeChatCountStr")
    private String freeChatCountStr;

    @SerializedName("gender")
    private Integer gender;

    @SerializedName("insufficient")
    private Integer insufficient;

    @SerializedName("siyaId")
    private String siyaId;

    @SerializedName("siyaLogo")
    private String siyaLogo;

    @SerializedName("siyaNickname")
    private String siyaNickname;

    /**
     * subPrice and subPriceStr pair up the same way as discountPrice and discountPriceStr, with no
     * link kept between them.
     */
    @SerializedName("subPrice")
    private Double subPrice;

    @SerializedName("subPriceStr")
    private String subPriceStr;

    public Double getBalance() {
        return balance;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public String getContinuesDiscountStr() {
        return continuesDiscountStr;
    }

    public String getCustomizeGender() {
        return customizeGender;
    }

    public Integer getDiscountInsufficient() {
        return discountInsufficient;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public String getDiscountPriceStr() {
        return discountPriceStr;
    }

    public String getDiscountStr() {
        return discountStr;
    }

    public String getFreeChatCountStr() {
        return freeChatCountStr;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getInsufficient() {
        return insufficient;
    }

    public String getSiyaId() {
        return siyaId;
    }

    public String getSiyaLogo() {
        return siyaLogo;
    }

    public String getSiyaNickname() {
        return siyaNickname;
    }

    public Double getSubPrice() {
        return subPrice;
    }

    public String getSubPriceStr() {
        return subPriceStr;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public void setContinuesDiscountStr(String continuesDiscountStr) {
        this.continuesDiscountStr = continuesDiscountStr;
    }

    public void setCustomizeGender(String customizeGender) {
        this.customizeGender = customizeGender;
    }

    public void setDiscountInsufficient(Integer discountInsufficient) {
        this.discountInsufficient = discountInsufficient;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDiscountPriceStr(String discountPriceStr) {
        this.discountPriceStr = discountPriceStr;
    }

    public void setDiscountStr(String discountStr) {
        this.discountStr = discountStr;
    }

    public void setFreeChatCountStr(String freeChatCountStr) {
        this.freeChatCountStr = freeChatCountStr;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setInsufficient(Integer insufficient) {
        this.insufficient = insufficient;
    }

    public void setSiyaId(String siyaId) {
        this.siyaId = siyaId;
    }

    public void setSiyaLogo(String siyaLogo) {
        this.siyaLogo = siyaLogo;
    }

    public void setSiyaNickname(String siyaNickname) {
        this.siyaNickname = siyaNickname;
    }

    public void setSubPrice(Double subPrice) {
        this.subPrice = subPrice;
    }

    public void setSubPriceStr(String subPriceStr) {
        this.subPriceStr = subPriceStr;
    }
}
