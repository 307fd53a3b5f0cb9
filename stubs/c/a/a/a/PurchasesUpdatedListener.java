package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener under its real name in package c.a.a.a (not served here). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
