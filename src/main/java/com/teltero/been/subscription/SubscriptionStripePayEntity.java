/*
 * Carries the reply to a payment request read from JSON by Gson: an order number, a payment link,
 * an expiry string, popup text and a downgrade flag, each exposed through plain getters and
 * setters.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

public class SubscriptionStripePayEntity extends BaseEntity {


    /**
     * Primitive int, so a missing downgrade key leaves it at 0 rather than null, and a caller
     * cannot tell an absent key from an explicit 0.
     */
    @SerializedName("downgrade")
    private int downgrade;
    @SerializedName("expireTimeStr")
    private String expireTimeStr;
    @SerializedName("orderNumber")
    private String orderNumber;
    @SerializedName("paymentLinkUrl")
    private String paymentLinkUrl;
    @SerializedName("popupMsg")
    private String popupMsg;
    @SerializedName("popupReason")
    private String popupReason;

    public int getDowngrade() {
        return downgrade;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Returned as received; nothing here checks that it is non-null or a well-formed URL.
     */
    public String getPaymentLinkUrl() {
        return paymentLinkUrl;
    }

    public String getPopupMsg() {
        return popupMsg;
    }

    public String getPopupReason() {
        return popupReason;
    }

    public void setDowngrade(int downgrade) {
        this.downgrade = downgrade;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPaymentLinkUrl(String paymentLinkUrl) {
        this.paymentLinkUrl = paymentLinkUrl;
    }

    public void setPopupMsg(String popupMsg) {
        this.popupMsg = popupMsg;
    }

    public void setPopupReason(String popupReason) {
        this.popupReason = popupReason;
    }
}
