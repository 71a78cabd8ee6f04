/*
 * Reads a JSON object describing a VIP or subscription status: level, status, role and description
 * strings, a logo URL, a summed balance string, a list of SubscriptionDotPackageEquityEntity items
 * and a nested charge block. Gson fills each field through its @SerializedName key, and the nested
 * ChargeInfoDTO is built from the chargeInfo object in the same pass. Two fields are typed Object,
 * so their runtime class depends on which JSON value arrives. Getters return the stored
 * references, so changing the list or nested object through them changes this entity.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class SubscriptionVipRechargeEntity extends BaseEntity {
    /**
     * Null when chargeInfo is missing or JSON null, so callers must check it before reading any
     * charge field.
     */
    @SerializedName("chargeInfo")
    private ChargeInfoDTO chargeInfo;
    /**
     * Typed Object, so Gson picks the class from the JSON value: a string becomes a String, an
     * object a Map, an array a List and a number a Double.
     */
    @SerializedName("coinLogo")
    private Object coinLogo;
    /**
     * Gson expects a JSON array for this key and throws JsonSyntaxException if a JSON object
     * arrives instead; an absent key gives null.
     */
    @SerializedName("permissionsMap")
    private List<SubscriptionDotPackageEquityEntity> permissionsMap;
    @SerializedName("subBalanceSumStr")
    private String subBalanceSumStr;
    /**
     * Also Object, so a JSON count of 3 arrives as the Double 3.0 under Gson's default handling,
     * and casting it to Integer throws ClassCastException; convert it through Number instead.
     */
    @SerializedName("subCount")
    private Object subCount;
    @SerializedName("vipDescStr")
    private String vipDescStr;
    /**
     * vipLevel and vipStatus are Integer, so each stays null when its key is missing and must be
     * checked before unboxing.
     */
    @SerializedName("vipLevel")
    private Integer vipLevel;
    @SerializedName("vipLogoUrl")
    private String vipLogoUrl;
    @SerializedName("vipRoleStr")
    private String vipRoleStr;
    @SerializedName("vipStatus")
    private Integer vipStatus;

    public ChargeInfoDTO getChargeInfo() {
        return chargeInfo;
    }

    public Object getCoinLogo() {
        return coinLogo;
    }

    public List<SubscriptionDotPackageEquityEntity> getPermissionsMap() {
        return permissionsMap;
    }

    public String getSubBalanceSumStr() {
        return subBalanceSumStr;
    }

    public Object getSubCount() {
        return subCount;
    }

    public String getVipDescStr() {
        return vipDescStr;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public String getVipLogoUrl() {
        return vipLogoUrl;
    }

    public String getVipRoleStr() {
        return vipRoleStr;
    }

    public Integer getVipStatus() {
        return vipStatus;
    }

    public void setChargeInfo(ChargeInfoDTO chargeInfo) {
        this.chargeInfo = chargeInfo;
    }

    public void setCoinLogo(Object coinLogo) {
        this.coinLogo = coinLogo;
    }

    public void setPermissionsMap(List<SubscriptionDotPackageEquityEntity> permissionsMap) {
        this.permissionsMap = permissionsMap;
    }

    public void setSubBalanceSumStr(String subBalanceSumStr) {
        this.subBalanceSumStr = subBalanceSumStr;
    }

    public void setSubCount(Object subCount) {
        this.subCount = subCount;
    }

    public void setVipDescStr(String vipDescStr) {
        this.vipDescStr = vipDescStr;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipLogoUrl(String vipLogoUrl) {
        this.vipLogoUrl = vipLogoUrl;
    }

    public void setVipRoleStr(String vipRoleStr) {
        this.vipRoleStr = vipRoleStr;
    }

    public void setVipStatus(Integer vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * Same ten keys and types as SubscriptionRechargeEntity but a separate class, so an instance
     * of one cannot be passed where the other is expected, and converting between them means
     * copying field by field.
     */
    public static class ChargeInfoDTO {
        @SerializedName("additionTelteroValueStr")
        private String additionTelteroValueStr;
        @SerializedName("autoRechargeTimeStr")
        private String autoRechargeTimeStr;
        @SerializedName("chargeId")
        private String chargeId;
        @SerializedName("chargePlatformStr")
        private String chargePlatformStr;
        @SerializedName("coinLogoUrl")
        private String coinLogoUrl;
        @SerializedName("telteroValueMonthStr")
        private String telteroValueMonthStr;
        @SerializedName("telteroValueStr")
        private String telteroValueStr;
        @SerializedName("payAmountStr")
        private String payAmountStr;
        /**
         * The only non-string field in this block; it stays null when paySource is absent.
         */
        @SerializedName("paySource")
        private Integer paySource;
        @SerializedName("paySourceLogoUrl")
        private String paySourceLogoUrl;

        public String getAdditionTelteroValueStr() {
            return additionTelteroValueStr;
        }

        public String getAutoRechargeTimeStr() {
            return autoRechargeTimeStr;
        }

        public String getChargeId() {
            return chargeId;
        }

        public String getChargePlatformStr() {
            return chargePlatformStr;
        }

        public String getCoinLogoUrl() {
            return coinLogoUrl;
        }

        public String getTelteroValueMonthStr() {
            return telteroValueMonthStr;
        }

        public String getTelteroValueStr() {
            return telteroValueStr;
        }

        public String getPayAmountStr() {
            return payAmountStr;
        }

        public Integer getPaySource() {
            return paySource;
        }

        public String getPaySourceLogoUrl() {
            return paySourceLogoUrl;
        }

        public void setAdditionTelteroValueStr(String additionTelteroValueStr) {
            this.additionTelteroValueStr = additionTelteroValueStr;
        }

        public void setAutoRechargeTimeStr(String autoRechargeTimeStr) {
            this.autoRechargeTimeStr = autoRechargeTimeStr;
        }

        public void setChargeId(String chargeId) {
            this.chargeId = chargeId;
        }

        public void setChargePlatformStr(String chargePlatformStr) {
            this.chargePlatformStr = chargePlatformStr;
        }

        public void setCoinLogoUrl(String coinLogoUrl) {
            this.coinLogoUrl = coinLogoUrl;
        }

        public void setTelteroValueMonthStr(String telteroValueMonthStr) {
            this.telteroValueMonthStr = telteroValueMonthStr;
        }

        public void setTelteroValueStr(String telteroValueStr) {
            this.telteroValueStr = telteroValueStr;
        }

        public void setPayAmountStr(String payAmountStr) {
            this.payAmountStr = payAmountStr;
        }

        public void setPaySource(Integer paySource) {
            this.paySource = paySource;
        }

        public void setPaySourceLogoUrl(String paySourceLogoUrl) {
            this.paySourceLogoUrl = paySourceLogoUrl;
        }
    }
}
