package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

/** Stand-in for Play Billing's SkuDetailsResponseListener (not served here). */
public interface h {
    void a(e billingResult, List<SkuDetails> skuDetailsList);
}
