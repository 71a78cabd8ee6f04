/*
 * Holds a balance, a coin logo, an aiAutoPurchasePoints count and a list of AiPayAgentListDTO
 * entries, each read from the JSON key in its @SerializedName. Unlike SubscriptionHumanEntity,
 * balance here is a String. It is shown or parsed by callers and never computed here. Each
 * AiPayAgentListDTO groups a virtual character's id, name and avatar with a canCancelAuth code.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class SubscriptionPackageInfoEntity extends BaseEntity {

    /**
     * Turning this balance into a number, including handling null or non-numeric text, is left to
     * the caller.
     */
    @SerializedName("balance")
    private String balance;

    @SerializedName("coinLogoUrl")
    private String coinLogoUrl;

    /**
     * aiAutoPurchasePoints is boxed, so an absent key gives null rather than 0.
     */
    @SerializedName("aiAutoPurchasePoints")
    private Integer aiAutoPurchasePoints;

    /**
     * When the key is absent this is null, not empty. getAiPayAgentList returns this same list
     * rather than a copy.
     */
    @SerializedName("aiPayAgentList")
    private List<AiPayAgentListDTO> aiPayAgentList;

    public Integer getAiAutoPurchasePoints() {
        return aiAutoPurchasePoints;
    }

    public List<AiPayAgentListDTO> getAiPayAgentList() {
        return aiPayAgentList;
    }

    public String getBalance() {
        return balance;
    }

    public String getCoinLogoUrl() {
        return coinLogoUrl;
    }

    public void setAiAutoPurchasePoints(Integer aiAutoPurchasePoints) {
        this.aiAutoPurchasePoints = aiAutoPurchasePoints;
    }

    public void setAiPayAgentList(List<AiPayAgentListDTO> aiPayAgentList) {
        this.aiPayAgentList = aiPayAgentList;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCoinLogoUrl(String coinLogoUrl) {
        this.coinLogoUrl = coinLogoUrl;
    }

    /**
     * The class is static, so it can be created on its own without an enclosing
     * SubscriptionPackageInfoEntity.
     */
    public static class AiPayAgentListDTO {
        /**
         * canCancelAuth is an Integer code that this class never checks. It is null when the key
         * is absent.
         */
        @SerializedName("canCancelAuth")
        private Integer canCancelAuth;

        @SerializedName("virtualCharacterAvatar")
        private String virtualCharacterAvatar;

        @SerializedName("virtualCharacterId")
        private String virtualCharacterId;

        @SerializedName("virtualCharacterName")
        private String virtualCharacterName;

        public Integer getCanCancelAuth() {
            return canCancelAuth;
        }

        public String getVirtualCharacterAvatar() {
            return virtualCharacterAvatar;
        }

        public String getVirtualCharacterId() {
            return virtualCharacterId;
        }

        public String getVirtualCharacterName() {
            return virtualCharacterName;
        }

        public void setCanCancelAuth(Integer canCancelAuth) {
            this.canCancelAuth = canCancelAuth;
        }

        public void setVirtualCharacterAvatar(String virtualCharacterAvatar) {
            this.virtualCharacterAvatar = virtualCharacterAvatar;
        }

        public void setVirtualCharacterId(String virtualCharacterId) {
            this.virtualCharacterId = virtualCharacterId;
        }

        public void setVirtualCharacterName(String virtualCharacterName) {
            this.virtualCharacterName = virtualCharacterName;
        }
    }
}
