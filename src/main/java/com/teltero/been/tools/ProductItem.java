/*
 * Carries one product's name, id, display price and currency code as four independent strings,
 * each set through a plain setter.
 */
package com.teltero.been.tools;

public class ProductItem {
    private String name;
    private String productId;
    /**
     * Stored already formatted and never derived from or checked against priceCurrencyCode, so
     * nothing keeps the two consistent. Each field stays null until its setter runs.
     */
    private String formattedPrice;
    private String priceCurrencyCode;

    public String getFormattedPrice() {
        return this.formattedPrice;
    }

    public String getName() {
        return this.name;
    }

    public String getPriceCurrencyCode() {
        return this.priceCurrencyCode;
    }

    public String getProductId() {
        return this.productId;
    }

    public void setFormattedPrice(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
