package c.a.a.a;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClientImpl under its real name in package c.a.a.a
 * (not served here). The connection succeeds; a product query answers each product asked for, in the
 * order asked, with a price text ("$0.99" for the first, "$1.99" for the second, ...); a purchase
 * flow answers unpaid: the app's listener hears USER_CANCELED (1) with no purchases.
 */
public class BillingClientImpl extends BillingClient {
    private final PurchasesUpdatedListener listener;

    public BillingClientImpl(String unused, Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(0));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.b) {
            details.add(new SkuDetails(sku, "$" + details.size() + ".99"));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(0), details);
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(new BillingResult(1), null);
        return new BillingResult(0);
    }
}
