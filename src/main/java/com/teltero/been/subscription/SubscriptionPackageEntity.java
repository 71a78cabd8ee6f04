/*
 * Models a subscription package listing read from JSON. It holds top-level display values, a
 * normalList of RenewListDTO plans and one NotifyDataDTO message, each filled from the key in its
 * @SerializedName. The two nested types are static, so they can be created without a
 * SubscriptionPackageEntity instance. Getters return the stored objects themselves, so callers
 * share the plan list and its items with the entity. Each RenewListDTO also carries an isSelect
 * flag, set through setSelect, that has no @SerializedName.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class SubscriptionPackageEntity extends BaseEntity {

    /**
     * priceShow is an Integer code that this class does not interpret. It is null when the key is
     * absent.
     */
    @SerializedName("priceShow")
    private Integer priceShow;
    /**
     * The JSON key and the field are both named coinLogoUrl, but the accessors are getCoinLogo and
     * setCoinLogo. A search for getCoinLogoUrl will not find them.
     */
    @SerializedName("coinLogoUrl")
    private String coinLogoUrl;
    @SerializedName("payTypeName")
    private String payTypeName;
    /** 支付方式logo*/
    @SerializedName("payTypeLogo")
    private String payTypeLogo;
    /**
     * When the key is missing this is null, not empty. getNormalList returns this same list, so
     * changing its items, for example through setSelect, changes the entity's own state.
     */
    @SerializedName("normalList")
    private List<RenewListDTO> normalList;
    @SerializedName("notifyData")
    private NotifyDataDTO notifyData;

    /**
     * Reads coinLogoUrl despite the shorter accessor name.
     */
    public String getCoinLogo() {
        return coinLogoUrl;
    }

    public List<RenewListDTO> getNormalList() {
        return normalList;
    }

    public NotifyDataDTO getNotifyData() {
        return notifyData;
    }

    public String getPayTypeLogo() {
        return payTypeLogo;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public Integer getPriceShow() {
        return priceShow;
    }

    public void setCoinLogo(String coinLogoUrl) {
        this.coinLogoUrl = coinLogoUrl;
    }

    public void setNormalList(List<RenewListDTO> normalList) {
        this.normalList = normalList;
    }

    public void setNotifyData(NotifyDataDTO notifyData) {
        this.notifyData = notifyData;
    }

    public void setPayTypeLogo(String payTypeLogo) {
        this.payTypeLogo = payTypeLogo;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPriceShow(Integer priceShow) {
        this.priceShow = priceShow;
    }

    /**
     * Groups one title, content and imageUrl. All three are plain strings with pass-through
     * accessors, and each may be null.
     */
    public static class NotifyDataDTO {
        /** 标题*/
        @SerializedName("title")
        private String title;
        /** 内容*/
        @SerializedName("content")
        private String content;
        /** icon*/
        @SerializedName("imageUrl")
        private String imageUrl;

        public String getContent() {
            return content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One plan row. Prices come both as Doubles (price, chargeShowValue, originalPrice) and as
     * display strings. Nothing here links a number to its string, so the two can disagree if only
     * one side is set. Flags such as recommend, canSub and subLevel are Integer rather than
     * boolean, so test for null before unboxing.
     */
    public static class RenewListDTO {
        /** id*/
        @SerializedName("id")
        private Integer id;
        /** 是否推荐*/
        @SerializedName("recommend")
        private Integer recommend;
        /** 会员等级*/
        @SerializedName("subLevel")
        private Integer subLevel;
        /** 是否可以订阅*/
        @SerializedName("canSub")
        private Integer canSub;

        /** 会员名称*/
        @SerializedName("legalName")
        private String legalName;
        /** icon*/
        @SerializedName("logoUrl")
        private Object logoUrl;
        /** 会员价格*/
        @SerializedName("price")
        private Double price;
        /** 价格（带币种符号）*/
        @SerializedName("priceStr")
        private String priceStr;
        /** 展示价格*/
        @SerializedName("chargeShowValue")
        private Double chargeShowValue;
        /** 充值金额*/
        @SerializedName("chargeShowValueStr")
        private String chargeShowValueStr;
        /** 原价格*/
        @SerializedName("originalPrice")
        private Double originalPrice;
        /** 原价格(带币种符号)*/
        @SerializedName("originalPriceStr")
        private String originalPriceStr;
        /** 内部绑定指定gp的ID*/
        @SerializedName("productIdInternal")
        private String productIdInternal;
        /** 谷歌产品ID*/
        @SerializedName("googleProductId")
        private String googleProductId;
        /**
         * additionalValue has no string twin. It stays null when absent, so unboxing it to double
         * without a check throws NullPointerException.
         */
        @SerializedName("additionalValue")
        private Double additionalValue;
        /** 会员每月对应的可使用数量*/
        @SerializedName("monthlyUse")
        private Integer monthlyUse;

        /** 谷歌token*/
        @SerializedName("purchaseToken")
        private String purchaseToken;
        /** 订单号*/
        @SerializedName("orderNumber")
        private String orderNumber;

        /** 不可以订阅的tip*/
        @SerializedName("canSub0Toast")
        private String canSub0Toast;
        private boolean isSelect;
        /** 价格模式*/
        @SerializedName("priceMode")
        private Integer priceMode;

        public Double getAdditionalValue() {
            return additionalValue;
        }

        public Integer getCanSub() {
            return canSub;
        }

        /**
         * Returned as given. This class does not look at canSub before handing the text out.
         */
        public String getCanSub0Toast() {
            return canSub0Toast;
        }

        public Double getChargeShowValue() {
            return chargeShowValue;
        }

        public String getChargeShowValueStr() {
            return chargeShowValueStr;
        }

        public String getGoogleProductId() {
            return googleProductId;
        }

        public Integer getId() {
            return id;
        }

        public String getLegalName() {
            return legalName;
        }

        /**
         * logoUrl is typed Object, so after Gson's default parsing its runtime type follows the
         * JSON value: a String for a JSON string, a Double for a number, a map for an object.
         * Callers must check the type with instanceof before casting.
         */
        public Object getLogoUrl() {
            return logoUrl;
        }

        public Integer getMonthlyUse() {
            return monthlyUse;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public Double getOriginalPrice() {
            return originalPrice;
        }

        public String getOriginalPriceStr() {
            return originalPriceStr;
        }

        public Double getPrice() {
            return price;
        }

        /**
         * priceMode is an Integer code that this class does not interpret.
         */
        public Integer getPriceMode() {
            return priceMode;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public String getProductIdInternal() {
            return productIdInternal;
        }

        /**
         * purchaseToken and orderNumber are plain strings, stored and returned as given.
         */
        public String getPurchaseToken() {
            return purchaseToken;
        }

        public Integer getRecommend() {
            return recommend;
        }

        public Integer getSubLevel() {
            return subLevel;
        }

        /**
         * Returns the selection flag. It is false unless setSelect(true) has run or the JSON
         * carried the key.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setAdditionalValue(Double additionalValue) {
            this.additionalValue = additionalValue;
        }

        public void setCanSub(Integer canSub) {
            this.canSub = canSub;
        }

        public void setCanSub0Toast(String canSub0Toast) {
            this.canSub0Toast = canSub0Toast;
        }

        public void setChargeShowValue(Double chargeShowValue) {
            this.chargeShowValue = chargeShowValue;
        }

        public void setChargeShowValueStr(String chargeShowValueStr) {
            this.chargeShowValueStr = chargeShowValueStr;
        }

        public void setGoogleProductId(String googleProductId) {
            this.googleProductId = googleProductId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public void setLogoUrl(Object logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMonthlyUse(Integer monthlyUse) {
            this.monthlyUse = monthlyUse;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setOriginalPriceStr(String originalPriceStr) {
            this.originalPriceStr = originalPriceStr;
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

        public void setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
        }

        public void setRecommend(Integer recommend) {
            this.recommend = recommend;
        }

        /**
         * Writes only this row's flag and leaves other rows in normalList untouched. Any rule that
         * only one row may be selected must be kept by the caller.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setSubLevel(Integer subLevel) {
            this.subLevel = subLevel;
        }
    }
}
