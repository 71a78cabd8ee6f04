/*
 * Holds a Google Play top-up order as Gson maps it: an order number and a product id, each read
 * and written by a plain accessor under a JSON key equal to its field name.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * Order created for a Google Play top-up.
 */
public class SubscriptionGoogleTopUp extends BaseEntity {
    @SerializedName("orderNo")
    private String orderNo;

    @SerializedName("productId")
    private String productId;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
