package c.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener (not served here). */
public interface f {
    void d(e billingResult, List<Purchase> purchases);
}
