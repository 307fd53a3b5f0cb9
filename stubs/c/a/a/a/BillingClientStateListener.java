package c.a.a.a;

/** Stand-in for Play Billing's BillingClientStateListener under its real name in package c.a.a.a (not served here). */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
