package com.android.billingclient.api;

/** Stand-in for Play Billing's ConsumeResponseListener (not served here). */
public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
