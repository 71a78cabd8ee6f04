/*
 * Holds a points balance summary and a list of transaction rows decoded from JSON by Gson through
 * @SerializedName. balance, balanceAdditional and balanceVip arrive as Integers with matching
 * display strings, and rows holds RowsDTO entries. Getters return stored values and setters
 * overwrite them without any checks.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

/**
 * 点数情况
 */
public class SubscriptionDotPlanEntity extends BaseEntity {

    /**
     * The three balances are read independently. Nothing here checks that balance equals
     * balanceAdditional plus balanceVip, so with 10 and 5 a balance of 12 is kept as sent. Each
     * balance is null when its key is absent.
     */
    @SerializedName("balance")
    private Integer balance;
    @SerializedName("balanceAdditional")
    private Integer balanceAdditional;
    @SerializedName("balanceAdditionalStr")
    private String balanceAdditionalStr;
    /**
     * Each Str-suffixed field is separate text, not formatted from its Integer, so setBalance
     * leaves balanceStr unchanged.
     */
    @SerializedName("balanceStr")
    private String balanceStr;
    @SerializedName("balanceVip")
    private Integer balanceVip;
    @SerializedName("balanceVipStr")
    private String balanceVipStr;
    /**
     * coinLogoUrl is an Object: Gson stores a JSON string as a String but other JSON types in
     * their generic forms, so check the type before treating it as a URL.
     */
    @SerializedName("coinLogoUrl")
    private Object coinLogoUrl;
    /**
     * Nothing compares total with rows.size(). getRows returns null rather than an empty list when
     * the key is absent.
     */
    @SerializedName("total")
    private Integer total;

    @SerializedName("rows")
    private List<RowsDTO> rows;

    public Integer getBalance() {
        return balance;
    }

    public Integer getBalanceAdditional() {
        return balanceAdditional;
    }

    public String getBalanceAdditionalStr() {
        return balanceAdditionalStr;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public Integer getBalanceVip() {
        return balanceVip;
    }

    public String getBalanceVipStr() {
        return balanceVipStr;
    }

    public Object getCoinLogoUrl() {
        return coinLogoUrl;
    }

    public List<RowsDTO> getRows() {
        return rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setBalance(Integer balance) {
        this.balance = balance;
    }

    public void setBalanceAdditional(Integer balanceAdditional) {
        this.balanceAdditional = balanceAdditional;
    }

    public void setBalanceAdditionalStr(String balanceAdditionalStr) {
        this.balanceAdditionalStr = balanceAdditionalStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public void setBalanceVip(Integer balanceVip) {
        this.balanceVip = balanceVip;
    }

    public void setBalanceVipStr(String balanceVipStr) {
        this.balanceVipStr = balanceVipStr;
    }

    public void setCoinLogoUrl(Object coinLogoUrl) {
        this.coinLogoUrl = coinLogoUrl;
    }

    public void setRows(List<RowsDTO> rows) {
        this.rows = rows;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * One transaction line with display strings for title, detail, amount and time.
     * transactionType is an Integer code beside its text in transactionTypeStr, and neither is
     * derived from the other. Branch on transactionType only after a null check, since unboxing
     * null throws.
     */
    public static class RowsDTO {

        @SerializedName("amountStr")
        private String amountStr;
        @SerializedName("showDetail")
        private String showDetail;
        @SerializedName("showTitle")
        private String showTitle;
        @SerializedName("transactionTimeStr")
        private String transactionTimeStr;
        @SerializedName("transactionType")
        private Integer transactionType;
        @SerializedName("transactionTypeStr")
        private String transactionTypeStr;

        public String getAmountStr() {
            return amountStr;
        }

        public String getShowDetail() {
            return showDetail;
        }

        public String getShowTitle() {
            return showTitle;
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

        public void setShowDetail(String showDetail) {
            this.showDetail = showDetail;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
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
