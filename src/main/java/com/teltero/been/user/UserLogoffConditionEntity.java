package com.teltero.been.user;

import com.google.gson.annotations.SerializedName;

/**
 * The conditions of logging off as the server checks them; a result of 0 passes.
 */
public class UserLogoffConditionEntity {
    @SerializedName("password")
    private ConditionDTO password;
    @SerializedName("order")
    private ConditionDTO order;
    @SerializedName("balanceAndNft")
    private ConditionDTO balanceAndNft;

    public ConditionDTO getPassword() {
        return password;
    }

    public ConditionDTO getOrder() {
        return order;
    }

    public ConditionDTO getBalanceAndNft() {
        return balanceAndNft;
    }

    public static class ConditionDTO {
        @SerializedName("result")
        private int result;
        /** Why the condition fails, shown when the user taps it. */
        @SerializedName("desc")
        private String desc;

        public int getResult() {
            return result;
        }

        public String getDesc() {
            return desc;
        }
    }
}
