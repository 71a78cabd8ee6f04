/*
 * Holds the decoded form of a JSON payload that Gson maps onto fields through @SerializedName. The
 * payload carries account values such as balance, VIP level and status, two lists of purchasable
 * items, and equity lists keyed by level. Gson fills the outer object and the nested
 * AdditionalListDTO, MemberListDTO and PermissionsMapDTO, which in turn hold
 * SubscriptionDotPackageEquityEntity items. A key missing from the JSON leaves its field at its
 * initial value, which is null for every field in this file except the two isSelect flags. Every
 * getter returns the stored field and every setter overwrites it, so consistency between related
 * values rests on the JSON and on callers.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class SubscriptionDotPackageEntity extends BaseEntity {

    /**
     * balance and balanceStr are separate strings taken as sent, and nothing here formats one into
     * the other. balance is a String here, although SubscriptionDotPlanEntity declares its balance
     * as an Integer.
     */
    @SerializedName("balance")
    private String balance;
    @SerializedName("balanceStr")
    private String balanceStr;
    /**
     * coinLogo, coinLogoUrl and continuousMonthlyAmountInsufficient are typed Object, so Gson
     * picks the Java type from the JSON value. A string gives a String, a number gives a Double (5
     * arrives as 5.0), true gives a Boolean, an object gives a Map and an array gives a List, so
     * callers must check the type before casting.
     */
    @SerializedName("coinLogo")
    private Object coinLogo;
    @SerializedName("coinLogoUrl")
    private Object coinLogoUrl;
    @SerializedName("continuousMonthlyAmountInsufficient")
    private Object continuousMonthlyAmountInsufficient;
    @SerializedName("kolaBalanceStr")
    private String kolaBalanceStr;
    /**
     * The expiry is kept as text rather than parsed into a date type, so comparing or sorting
     * expiry values needs parsing elsewhere.
     */
    @SerializedName("vipExpireTimeStrFormatDay")
    private String vipExpireTimeStrFormatDay;
    /**
     * vipLevel and vipStatus are boxed Integers that stay null when their key is absent, so
     * unboxing them can throw NullPointerException. A JSON number with a fraction or outside the
     * int range, such as 2.5 or 3000000000, makes Gson's parse fail with an exception instead of
     * truncating.
     */
    @SerializedName("vipLevel")
    private Integer vipLevel;
    @SerializedName("vipLogoUrl")
    private String vipLogoUrl;
    @SerializedName("vipStatus")
    private Integer vipStatus;
    /**
     * additionalList and memberList come from JSON arrays. An absent key leaves null while []
     * gives an empty list, so callers must handle both before iterating.
     */
    @SerializedName("additionalList")
    private List<AdditionalListDTO> additionalList;
    @SerializedName("memberList")
    private List<MemberListDTO> memberList;
    /**
     * The JSON object is decoded into the fixed-shape PermissionsMapDTO rather than a Map, so only
     * the keys that class declares are kept.
     */
    @SerializedName("permissionsMap")
    private PermissionsMapDTO permissionsMap;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * entity's state.
     */
    public List<AdditionalListDTO> getAdditionalList() {
        return additionalList;
    }

    public String getBalance() {
        return balance;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public Object getCoinLogo() {
        return coinLogo;
    }

    public Object getCoinLogoUrl() {
        return coinLogoUrl;
    }

    public Object getContinuousMonthlyAmountInsufficient() {
        return continuousMonthlyAmountInsufficient;
    }

    public String getKolaBalanceStr() {
        return kolaBalanceStr;
    }

    public List<MemberListDTO> getMemberList() {
        return memberList;
    }

    public PermissionsMapDTO getPermissionsMap() {
        return permissionsMap;
    }

    public String getVipExpireTimeStrFormatDay() {
        return vipExpireTimeStrFormatDay;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public String getVipLogoUrl() {
        return vipLogoUrl;
    }

    public Integer getVipStatus() {
        return vipStatus;
    }

    /**
     * Stores the given reference without copying. Later changes to the caller's list show up here,
     * and null is accepted.
     */
    public void setAdditionalList(List<AdditionalListDTO> additionalList) {
        this.additionalList = additionalList;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public void setCoinLogo(Object coinLogo) {
        this.coinLogo = coinLogo;
    }

    public void setCoinLogoUrl(Object coinLogoUrl) {
        this.coinLogoUrl = coinLogoUrl;
    }

    public void setContinuousMonthlyAmountInsufficient(Object continuousMonthlyAmountInsufficient) {
        this.continuousMonthlyAmountInsufficient = continuousMonthlyAmountInsufficient;
    }

    public void setKolaBalanceStr(String kolaBalanceStr) {
        this.kolaBalanceStr = kolaBalanceStr;
    }

    public void setMemberList(List<MemberListDTO> memberList) {
        this.memberList = memberList;
    }

    public void setPermissionsMap(PermissionsMapDTO permissionsMap) {
        this.permissionsMap = permissionsMap;
    }

    public void setVipExpireTimeStrFormatDay(String vipExpireTimeStrFormatDay) {
        this.vipExpireTimeStrFormatDay = vipExpireTimeStrFormatDay;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipLogoUrl(String vipLogoUrl) {
        this.vipLogoUrl = vipLogoUrl;
    }

    public void setVipStatus(Integer vipStatus) {
        this.vipStatus = vipStatus;
    }

    /**
     * Maps a JSON object whose keys are the strings "1" to "4" onto four fixed fields. For
     * example, {"1":[...],"3":[...]} fills level1Equities and level3Equities and leaves
     * level2Equities and level4Equities null. A key "5" would be dropped because no field names
     * it.
     */
    public static class PermissionsMapDTO {
        @SerializedName("1")
        private List<SubscriptionDotPackageEquityEntity> level1Equities;
        @SerializedName("2")
        private List<SubscriptionDotPackageEquityEntity> level2Equities;
        @SerializedName("3")
        private List<SubscriptionDotPackageEquityEntity> level3Equities;
        @SerializedName("4")
        private List<SubscriptionDotPackageEquityEntity> level4Equities;

        /**
         * Each getter returns its list reference directly, or null when the matching key was
         * absent. There is no lookup by number, so code that picks a level at runtime must branch
         * over the four getters itself.
         */
        public List<SubscriptionDotPackageEquityEntity> getLevel1Equities() {
            return level1Equities;
        }

        public List<SubscriptionDotPackageEquityEntity> getLevel2Equities() {
            return level2Equities;
        }

        public List<SubscriptionDotPackageEquityEntity> getLevel3Equities() {
            return level3Equities;
        }

        public List<SubscriptionDotPackageEquityEntity> getLevel4Equities() {
            return level4Equities;
        }

        public void setLevel1Equities(List<SubscriptionDotPackageEquityEntity> level1Equities) {
            this.level1Equities = level1Equities;
        }

        public void setLevel2Equities(List<SubscriptionDotPackageEquityEntity> level2Equities) {
            this.level2Equities = level2Equities;
        }

        public void setLevel3Equities(List<SubscriptionDotPackageEquityEntity> level3Equities) {
            this.level3Equities = level3Equities;
        }

        public void setLevel4Equities(List<SubscriptionDotPackageEquityEntity> level4Equities) {
            this.level4Equities = level4Equities;
        }
    }

    /**
     * Describes one item in additionalList. Its fields match MemberListDTO except that
     * purchaseToken is an Object here and there is no vipName. Apart from isSelect, which defaults
     * to false, every field stays null until Gson or a setter fills it.
     */
    public static class AdditionalListDTO {

        @SerializedName("additionalPointValue")
        private Integer additionalPointValue;
        /**
         * canSub is an Integer and canSub0Toast a separate string. No code here links them, so any
         * rule tying the message to a canSub value lives with callers.
         */
        @SerializedName("canSub")
        private Integer canSub;
        @SerializedName("canSub0Toast")
        private String canSub0Toast;
        /**
         * googleProductId and productIdInternal are independent strings, and neither is derived
         * from the other or from id.
         */
        @SerializedName("googleProductId")
        private String googleProductId;
        /**
         * id is a boxed Integer, so == compares object references. Ids of 100 share the cached
         * Integer and compare equal, but two ids of 1000 need not, so use equals or unbox after a
         * null check.
         */
        @SerializedName("id")
        private Integer id;
        /**
         * telteroValue, originalPrice and price are Double, so decimal amounts are held in binary
         * floating point and may not be exact. priceStr is a separate value that this class does
         * not derive from price.
         */
        @SerializedName("telteroValue")
        private Double telteroValue;
        @SerializedName("legalName")
        private String legalName;
        @SerializedName("levelName")
        private String levelName;
        @SerializedName("logoUrl")
        private String logoUrl;
        @SerializedName("monthlyUse")
        private Integer monthlyUse;
        @SerializedName("originalPrice")
        private Double originalPrice;
        /**
         * Unlike priceStr, originalPriceStr is typed Object, so whatever JSON type arrives is kept
         * in Gson's generic form and needs a type check before it is used as text.
         */
        @SerializedName("originalPriceStr")
        private Object originalPriceStr;
        @SerializedName("pointShowValue")
        private Integer pointShowValue;
        @SerializedName("pointValue")
        private Integer pointValue;
        @SerializedName("price")
        private Double price;
        @SerializedName("priceMode")
        private Integer priceMode;
        @SerializedName("priceStr")
        private String priceStr;
        @SerializedName("productIdInternal")
        private String productIdInternal;
        /**
         * purchaseToken is an Object here but a String in MemberListDTO, so code handling both
         * item kinds can't share one typed accessor for it.
         */
        @SerializedName("purchaseToken")
        private Object purchaseToken;
        @SerializedName("recommend")
        private Object recommend;
        @SerializedName("subLevel")
        private Integer subLevel;
        private Boolean isSelect = false;

        public Integer getAdditionalPointValue() {
            return additionalPointValue;
        }

        public Integer getCanSub() {
            return canSub;
        }

        public String getCanSub0Toast() {
            return canSub0Toast;
        }

        public String getGoogleProductId() {
            return googleProductId;
        }

        public Integer getId() {
            return id;
        }

        public Double getTelteroValue() {
            return telteroValue;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public Integer getMonthlyUse() {
            return monthlyUse;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public Object getOriginalPriceStr() {
            return originalPriceStr;
        }

        public Integer getPointShowValue() {
            return pointShowValue;
        }

        public Integer getPointValue() {
            return pointValue;
        }

        public Double getPrice() {
            return price;
        }

        public Integer getPriceMode() {
            return priceMode;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getProductIdInternal() {
            return productIdInternal;
        }

        public Object getPurchaseToken() {
            return purchaseToken;
        }

        public Object getRecommend() {
            return recommend;
        }

        /**
         * Returns the boxed flag, which is false by default. It becomes null after setSelect(null)
         * or when the JSON carries isSelect: null, so unboxing it in a condition can throw.
         */
        public Boolean getSelect() {
            return isSelect;
        }

        public Integer getSubLevel() {
            return subLevel;
        }

        public void setAdditionalPointValue(Integer additionalPointValue) {
            this.additionalPointValue = additionalPointValue;
        }

        public void setCanSub(Integer canSub) {
            this.canSub = canSub;
        }

        public void setCanSub0Toast(String canSub0Toast) {
            this.canSub0Toast = canSub0Toast;
        }

        public void setGoogleProductId(String googleProductId) {
            this.googleProductId = googleProductId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTelteroValue(Double telteroValue) {
            this.telteroValue = telteroValue;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMonthlyUse(Integer monthlyUse) {
            this.monthlyUse = monthlyUse;
        }

        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setOriginalPriceStr(Object originalPriceStr) {
            this.originalPriceStr = originalPriceStr;
        }

        public void setPointShowValue(Integer pointShowValue) {
            this.pointShowValue = pointShowValue;
        }

        public void setPointValue(Integer pointValue) {
            this.pointValue = pointValue;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setPriceMode(Integer priceMode) {
            this.priceMode = priceMode;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public void setProductIdInternal(String productIdInternal) {
            this.productIdInternal = productIdInternal;
        }

        public void setPurchaseToken(Object purchaseToken) {
            this.purchaseToken = purchaseToken;
        }

        public void setRecommend(Object recommend) {
            this.recommend = recommend;
        }

        public void setSelect(Boolean select) {
            isSelect = select;
        }

        public void setSubLevel(Integer subLevel) {
            this.subLevel = subLevel;
        }
    }

    /**
     * Same field layout as AdditionalListDTO and used for memberList, with purchaseToken typed
     * String and an extra vipName. The two classes share no supertype, so code handling both must
     * be written per type or copy field by field.
     */
    public static class MemberListDTO {

        @SerializedName("additionalPointValue")
        private Integer additionalPointValue;
        @SerializedName("canSub")
        private Integer canSub;
        @SerializedName("canSub0Toast")
        private String canSub0Toast;
        @SerializedName("googleProductId")
        private String googleProductId;
        @SerializedName("id")
        private Integer id;
        @SerializedName("telteroValue")
        private Double telteroValue;
        @SerializedName("legalName")
        private String legalName;
        @SerializedName("levelName")
        private String levelName;
        @SerializedName("logoUrl")
        private String logoUrl;
        @SerializedName("monthlyUse")
        private Integer monthlyUse;
        @SerializedName("originalPrice")
        private Double originalPrice;
        @SerializedName("originalPriceStr")
        private Object originalPriceStr;
        @SerializedName("pointShowValue")
        private Integer pointShowValue;
        @SerializedName("pointValue")
        private Integer pointValue;
        @SerializedName("price")
        private Double price;
        @SerializedName("priceMode")
        private Integer priceMode;
        @SerializedName("priceStr")
        private String priceStr;
        @SerializedName("productIdInternal")
        private String productIdInternal;
        /**
         * Because this is a String, a JSON number under this key is read as its text, while a JSON
         * object or array makes Gson's parse fail.
         */
        @SerializedName("purchaseToken")
        private String purchaseToken;
        @SerializedName("recommend")
        private Object recommend;
        @SerializedName("subLevel")
        private Integer subLevel;
        @SerializedName("vipName")
        private String vipName;
        /**
         * Like AdditionalListDTO.isSelect, this is unannotated and false by default. Each item
         * carries its own flag, and nothing here changes other items' flags when one is set, so
         * any rule across the list, such as a single selection, must be kept by callers.
         */
        private Boolean isSelect = false;

        public Integer getAdditionalPointValue() {
            return additionalPointValue;
        }

        public Integer getCanSub() {
            return canSub;
        }

        public String getCanSub0Toast() {
            return canSub0Toast;
        }

        public String getGoogleProductId() {
            return googleProductId;
        }

        public Integer getId() {
            return id;
        }

        public Double getTelteroValue() {
            return telteroValue;
        }

        public String getLegalName() {
            return legalName;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public Integer getMonthlyUse() {
            return monthlyUse;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public Object getOriginalPriceStr() {
            return originalPriceStr;
        }

        public Integer getPointShowValue() {
            return pointShowValue;
        }

        public Integer getPointValue() {
            return pointValue;
        }

        public Double getPrice() {
            return price;
        }

        public Integer getPriceMode() {
            return priceMode;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getProductIdInternal() {
            return productIdInternal;
        }

        public String getPurchaseToken() {
            return purchaseToken;
        }

        public Object getRecommend() {
            return recommend;
        }

        public Boolean getSelect() {
            return isSelect;
        }

        public Integer getSubLevel() {
            return subLevel;
        }

        public String getVipName() {
            return vipName;
        }

        public void setAdditionalPointValue(Integer additionalPointValue) {
            this.additionalPointValue = additionalPointValue;
        }

        public void setCanSub(Integer canSub) {
            this.canSub = canSub;
        }

        public void setCanSub0Toast(String canSub0Toast) {
            this.canSub0Toast = canSub0Toast;
        }

        public void setGoogleProductId(String googleProductId) {
            this.googleProductId = googleProductId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setTelteroValue(Double telteroValue) {
            this.telteroValue = telteroValue;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMonthlyUse(Integer monthlyUse) {
            this.monthlyUse = monthlyUse;
        }

        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setOriginalPriceStr(Object originalPriceStr) {
            this.originalPriceStr = originalPriceStr;
        }

        public void setPointShowValue(Integer pointShowValue) {
            this.pointShowValue = pointShowValue;
        }

        public void setPointValue(Integer pointValue) {
            this.pointValue = pointValue;
        }

        /**
         * Changes only price. priceStr and originalPrice keep their old values, so a caller that
         * edits price must also update any text it shows.
         */
        public void setPrice(Double price) {
            this.price = price;
        }

        public void setPriceMode(Integer priceMode) {
            this.priceMode = priceMode;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public void setProductIdInternal(String productIdInternal) {
            this.productIdInternal = productIdInternal;
        }

        public void setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
        }

        public void setRecommend(Object recommend) {
            this.recommend = recommend;
        }

        public void setSelect(Boolean select) {
            isSelect = select;
        }

        public void setSubLevel(Integer subLevel) {
            this.subLevel = subLevel;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }
    }
}
