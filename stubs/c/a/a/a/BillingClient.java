package c.a.a.a;

import android.app.Activity;

/**
 * Stand-in for Play Billing's BillingClient under its real name in package c.a.a.a
 * (not served here). See BillingClientImpl.
 */
public abstract class BillingClient {
    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
