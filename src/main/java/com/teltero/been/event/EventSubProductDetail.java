package com.teltero.been.event;

/**
 * Posted when Google Play has answered a product query: the products (subscription) as a JSON list of
 * ProductItem, for the package pages to show Play's local prices.
 */
public class EventSubProductDetail {
    private final String productJson;

    public EventSubProductDetail(String productJson) {
        this.productJson = productJson;
    }

    public String getProductJson() {
        return productJson;
    }
}
