/*
 * Reads a list of payment choices from JSON, each with a name, logo, price, balance and flags, and
 * adds a client-side isSelect flag to every item. Gson fills itemList through the @SerializedName
 * keys; other code can then mark items through setSelect, and nothing here limits how many items
 * are selected at once.
 */
package com.teltero.been.subscription;

import com.google.gson.annotations.SerializedName;
import com.teltero.been.base.BaseEntity;

import java.util.List;

public class SubscriptionSelectPayTypeEntity extends BaseEntity {


    @SerializedName("itemList")
    private List<ItemListDTO> itemList;

    public List<ItemListDTO> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListDTO> itemList) {
        this.itemList = itemList;
    }

    public static class ItemListDTO {
        @SerializedName("insufficient")
        private Integer insufficient;
        @SerializedName("kolaBalanceStr")
        private String kolaBalanceStr;
        @SerializedName("logo")
        private String logo;
        @SerializedName("name")
        private String name;
        @SerializedName("payKola")
        private Integer payKola;
        /**
         * A Double parsed from the JSON number, while priceStr is a separate string; the two are
         * read independently and nothing here keeps them consistent.
         */
        @SerializedName("price")
        private Double price;
        @SerializedName("priceStr")
        private String priceStr;
        @SerializedName("type")
        private Integer type;

        /**
         * Starts false because Gson builds ItemListDTO through its implicit no-arg constructor, so
         * the initializer runs; a JSON key named isSelect would still overwrite it, and Gson also
         * writes it out when the object is serialized.
         */
        public Boolean isSelect = false;

        public Integer getInsufficient() {
            return insufficient;
        }

        public String getKolaBalanceStr() {
            return kolaBalanceStr;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public Integer getPayKola() {
            return payKola;
        }

        public Double getPrice() {
            return price;
        }

        public String getPriceStr() {
            return priceStr;
        }

        /**
         * Returns the boxed flag; after setSelect(null) it returns null, and using that directly
         * in an if condition throws NullPointerException.
         */
        public Boolean getSelect() {
            return isSelect;
        }

        public Integer getType() {
            return type;
        }

        public void setInsufficient(Integer insufficient) {
            this.insufficient = insufficient;
        }

        public void setKolaBalanceStr(String kolaBalanceStr) {
            this.kolaBalanceStr = kolaBalanceStr;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayKola(Integer payKola) {
            this.payKola = payKola;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public void setSelect(Boolean select) {
            isSelect = select;
        }

        public void setType(Integer type) {
            this.type = type;
        }
    }
}
