/*
 * Holds the point balance summary as five strings: balance and totalAmount, each paired with a
 * matching Str text, plus coinLogoUrl. No field is derived from another, and with no
 * @SerializedName the JSON keys must match the field names.
 */
package com.teltero.been.user;

public class UserIntegralInfoEntity {
    /**
     * balance : 余额
     * balanceStr : 余额显示文字
     * coinLogoUrl :  图标
     * totalAmount : 笔数
     * totalAmountStr : 笔数显示
     */

    private String balance;
    /**
     * Independent of balance; setBalance does not update it.
     */
    private String balanceStr;
    private String coinLogoUrl;
    private String totalAmount;
    private String totalAmountStr;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public String getCoinLogoUrl() {
        return coinLogoUrl;
    }

    public void setCoinLogoUrl(String coinLogoUrl) {
        this.coinLogoUrl = coinLogoUrl;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmountStr() {
        return totalAmountStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }
}
