/*
 * Gson bean with one field, the order number, mapped from the JSON key orderNo and read or written
 * through a plain getter and setter.
 */
package com.teltero.been.base;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

/**
 * Order number of a subscription purchase.
 */
public class BaseGetOrderSub extends BaseEntity {
    @SerializedName("orderNo")
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
