/*
 * Carries the values of a payment request in eight public fields, seven String and one Boolean,
 * with getters and setters that read and write them directly. Because the fields are public,
 * callers can bypass the accessors, and every field starts null until set.
 */
package com.teltero.been.subscription;

public class SubscriptionGogglePayRequest {
    public String orderNumber;//订单号码
    public String orderType;//购买类型
    public String token;//token
    public String packageName;//包名
    public String googleProductId;//包id
    /**
     * isRenew is a boxed Boolean that stays null until set, so unboxing it throws. Its accessors
     * are getRenew and setRenew, so a tool that goes by bean properties sees renew, while one that
     * goes by fields sees isRenew.
     */
    public Boolean isRenew;//是否是续费
    public String oldToken;//老token
    public String userId;//用户id

    public String getGoogleProductId() {
        return googleProductId;
    }

    public String getOldToken() {
        return oldToken;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPackageName() {
        return packageName;
    }

    public Boolean getRenew() {
        return isRenew;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setGoogleProductId(String googleProductId) {
        this.googleProductId = googleProductId;
    }

    public void setOldToken(String oldToken) {
        this.oldToken = oldToken;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRenew(Boolean renew) {
        isRenew = renew;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
