package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's SkuDetails (not served here): a product id and its price text.
 * b() and a() are the same getters under the names some callers use.
 */
public class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String b() {
        return sku;
    }

    public String a() {
        return price;
    }

    @Override
    public String toString() {
        return "SkuDetails: " + sku + " " + price;
    }
}
