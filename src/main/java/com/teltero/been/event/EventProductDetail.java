package com.teltero.been.event;

/**
 * Posted when Google Play has answered a product query: the products (one-off) as a JSON list of
 * ProductItem, for the package pages to show Play's local prices.
 */
public class EventProductDetail {
    private final String productJson;

    public EventProductDetail(String productJson) {
        this.productJson = productJson;
    }

    public String getProductJson() {
        return productJson;
    }
}
