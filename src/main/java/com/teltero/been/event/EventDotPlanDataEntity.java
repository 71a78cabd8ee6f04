/*
 * Mutable holder of three balance values kept as strings, filled by the constructor and
 * replaceable by setters. Nothing parses or validates them, so any text, including null, is stored
 * as given.
 */
package com.teltero.been.event;

public class EventDotPlanDataEntity {

    public EventDotPlanDataEntity(String balance, String balanceVip, String balanceAdditional) {
        this.balance = balance;
        this.balanceVip = balanceVip;
        this.balanceAdditional = balanceAdditional;
    }

    /**
     * These are strings rather than numbers, so a reader must parse them before any arithmetic or
     * comparison.
     */
    private String balance;
    private String balanceVip;
    private String balanceAdditional;

    public String getBalance() {
        return balance;
    }

    public String getBalanceAdditional() {
        return balanceAdditional;
    }

    public String getBalanceVip() {
        return balanceVip;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceAdditional(String balanceAdditional) {
        this.balanceAdditional = balanceAdditional;
    }

    public void setBalanceVip(String balanceVip) {
        this.balanceVip = balanceVip;
    }
}
