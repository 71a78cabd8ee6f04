/*
 * Holds the values of a Google Play subscription purchase request as a plain mutable bean. Each
 * field has one getter and one setter that read or write it directly, with no checks or defaults,
 * so every field stays null until it is set. Unlike the response entities in this package, no
 * field here carries @SerializedName.
 */
package com.teltero.been.subscription;

import com.teltero.been.base.BaseEntity;

public class SubscriptionGooglePayRequestEntity extends BaseEntity {
    private String oldToken;
    private String packageName;
    private String productIdInternal;
    private Boolean isRenew;
    private String tempOrderNumber;
    private String token;

    public String getOldToken() {
        return oldToken;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductIdInternal() {
        return productIdInternal;
    }

    /**
     * The accessors for isRenew are named getRenew and setRenew. The value is a boxed Boolean and
     * can be null, so unboxing it without a check throws NullPointerException.
     */
    public Boolean getRenew() {
        return isRenew;
    }

    public String getTempOrderNumber() {
        return tempOrderNumber;
    }

    public String getToken() {
        return token;
    }

    public void setOldToken(String oldToken) {
        this.oldToken = oldToken;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductIdInternal(String productIdInternal) {
        this.productIdInternal = productIdInternal;
    }

    public void setRenew(Boolean renew) {
        isRenew = renew;
    }

    public void setTempOrderNumber(String tempOrderNumber) {
        this.tempOrderNumber = tempOrderNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
