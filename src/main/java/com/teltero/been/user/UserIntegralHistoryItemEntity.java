/*
 * Holds a page of point transaction history: a balance and totalAmount pair plus the rows list,
 * each RowsDTO being one transaction record. Every field is a String without @SerializedName, so
 * values keep whatever text arrives, and JSON keys must equal the field names. Nothing here parses
 * amounts or times; any conversion is left to callers, and no field is computed from another.
 */
package com.teltero.been.user;

import java.util.List;

public class UserIntegralHistoryItemEntity {
    private String balance;
    private String totalAmount;
    /**
     * Null rather than empty when the key is missing; getRows returns this same list reference, so
     * caller edits to it show up here.
     */
    private List<RowsDTO> rows;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    /**
     * One history entry. transactionType and type are strings, so a caller checking them must
     * compare with equals, since == on String compares references rather than text.
     */
    public static class RowsDTO {
        /**
         * amountStr : 积分
         * payAmount : 流水金额
         * transactionTimeStr : 交易日期时间字符串
         */

        private String amountStr;
        private String id;
        private String orderNumber;
        private String packageName;
        private String paySource;
        private String payAmount;
        private String showDetail;
        /**
         * siyaAvatarUrl, siyaId and siyaName travel together on one entry, and each stays null
         * when the entry omits its key.
         */
        private String siyaAvatarUrl;
        private String siyaId;
        private String siyaName;
        private String showTitle;
        /**
         * Kept as text; this class does no date parsing, so any ordering or formatting by time is
         * up to the caller.
         */
        private String transactionTimeStr;
        private String transactionType;
        private String transactionTypeStr;
        private String type;

        public String getAmountStr() {
            return amountStr;
        }

        public void setAmountStr(String amountStr) {
            this.amountStr = amountStr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPaySource() {
            return paySource;
        }

        public void setPaySource(String paySource) {
            this.paySource = paySource;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getShowDetail() {
            return showDetail;
        }

        public void setShowDetail(String showDetail) {
            this.showDetail = showDetail;
        }

        public String getSiyaAvatarUrl() {
            return siyaAvatarUrl;
        }

        public void setSiyaAvatarUrl(String siyaAvatarUrl) {
            this.siyaAvatarUrl = siyaAvatarUrl;
        }

        public String getSiyaId() {
            return siyaId;
        }

        public void setSiyaId(String siyaId) {
            this.siyaId = siyaId;
        }

        public String getSiyaName() {
            return siyaName;
        }

        public void setSiyaName(String siyaName) {
            this.siyaName = siyaName;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getTransactionTimeStr() {
            return transactionTimeStr;
        }

        public void setTransactionTimeStr(String transactionTimeStr) {
            this.transactionTimeStr = transactionTimeStr;
        }

        /**
         * transactionType and transactionTypeStr are independent strings; setting one never
         * updates the other.
         */
        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getTransactionTypeStr() {
            return transactionTypeStr;
        }

        public void setTransactionTypeStr(String transactionTypeStr) {
            this.transactionTypeStr = transactionTypeStr;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
