package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's Purchase (not served here). The stand-in billing never makes one:
 * only a test builds a purchase and hands it to the app's PurchasesUpdatedListener. c(), a() and
 * b() are isAcknowledged, getPurchaseToken and getSku under the names some callers use.
 */
public class Purchase {
    private final String sku;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    public Purchase(String sku, String purchaseToken, int purchaseState, boolean acknowledged) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getSku() {
        return sku;
    }

    public boolean c() {
        return acknowledged;
    }

    public String a() {
        return purchaseToken;
    }

    public String b() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase: " + sku + " " + purchaseState;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
