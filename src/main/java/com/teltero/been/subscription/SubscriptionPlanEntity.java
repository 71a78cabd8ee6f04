/*
 * Holds a parsed response made of one balance string and a list of entries, each entry carrying
 * its own amounts, titles, time and type as Gson reads them from JSON. Gson fills the private
 * fields through their @SerializedName keys, and the getters hand back those same values, so
 * callers read the balance and then walk flowVoList entry by entry. Every amount and time is kept
 * as a String, so nothing here parses or formats numbers or dates.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class SubscriptionPlanEntity extends BaseEntity {


    @SerializedName("balanceStr")
    private String balanceStr;
    /**
     * Null when the JSON has no flowVoList key, while an empty JSON array gives an empty list, so
     * callers must handle both before iterating.
     */
    @SerializedName("flowVoList")
    private List<FlowVoListDTO> flowVoList;

    public String getBalanceStr() {
        return balanceStr;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * entity.
     */
    public List<FlowVoListDTO> getFlowVoList() {
        return flowVoList;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public void setFlowVoList(List<FlowVoListDTO> flowVoList) {
        this.flowVoList = flowVoList;
    }

    /**
     * One element of flowVoList; as a static nested class with an implicit no-arg constructor,
     * Gson can build it directly for each array element.
     */
    public static class FlowVoListDTO {
        @SerializedName("amountStr")
        private String amountStr;
        @SerializedName("packageName")
        private String packageName;
        @SerializedName("payAmount")
        private String payAmount;
        @SerializedName("paySource")
        private String paySource;
        @SerializedName("showDetail")
        private String showDetail;
        @SerializedName("showTitle")
        private String showTitle;
        @SerializedName("siyaId")
        private String siyaId;
        @SerializedName("siyaName")
        private String siyaName;
        @SerializedName("transactionTimeStr")
        private String transactionTimeStr;
        /**
         * The only non-string field in an entry; being Integer rather than int, a missing key
         * leaves it null instead of 0, and it is read separately from transactionTypeStr, so
         * nothing here checks the two against each other.
         */
        @SerializedName("transactionType")
        private Integer transactionType;
        @SerializedName("transactionTypeStr")
        private String transactionTypeStr;


        public String getAmountStr() {
            return amountStr;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPaySource() {
            return paySource;
        }

        public String getShowDetail() {
            return showDetail;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public String getSiyaId() {
            return siyaId;
        }

        public String getSiyaName() {
            return siyaName;
        }

        public String getTransactionTimeStr() {
            return transactionTimeStr;
        }

        public Integer getTransactionType() {
            return transactionType;
        }

        public String getTransactionTypeStr() {
            return transactionTypeStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPaySource(String paySource) {
            this.paySource = paySource;
        }

        public void setShowDetail(String showDetail) {
            this.showDetail = showDetail;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public void setSiyaId(String siyaId) {
            this.siyaId = siyaId;
        }

        public void setSiyaName(String siyaName) {
            this.siyaName = siyaName;
        }

        public void setTransactionTimeStr(String transactionTimeStr) {
            this.transactionTimeStr = transactionTimeStr;
        }

        public void setTransactionType(Integer transactionType) {
            this.transactionType = transactionType;
        }

        public void setTransactionTypeStr(String transactionTypeStr) {
            this.transactionTypeStr = transactionTypeStr;
        }
    }
}
