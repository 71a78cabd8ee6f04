/*
 * Reads the result of a subscription payment using the balanceStr, orderResult and
 * monthlyChargeItemVos keys that SubscriptionGooglePayResultEntity also maps, without that class's
 * other fields. Absent keys give null, and getMonthlyChargeItemVos returns the stored list itself.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class SubscriptionPayResultEntity extends BaseEntity {

    @SerializedName("balanceStr")
    private String balanceStr;
    /**
     * orderResult is an Integer code that this class never interprets. Test for null before
     * unboxing it.
     */
    @SerializedName("orderResult")
    private Integer orderResult;
    @SerializedName("monthlyChargeItemVos")
    private List<SubscriptionMonthlyChargeItemEntity> monthlyChargeItemVos;

    public String getBalanceStr() {
        return balanceStr;
    }

    public List<SubscriptionMonthlyChargeItemEntity> getMonthlyChargeItemVos() {
        return monthlyChargeItemVos;
    }

    public Integer getOrderResult() {
        return orderResult;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public void setMonthlyChargeItemVos(List<SubscriptionMonthlyChargeItemEntity> monthlyChargeItemVos) {
        this.monthlyChargeItemVos = monthlyChargeItemVos;
    }

    public void setOrderResult(Integer orderResult) {
        this.orderResult = orderResult;
    }
}
