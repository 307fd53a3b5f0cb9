package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsResponseListener under its real name in package c.a.a.a (not served here). */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
