package c.a.a.a;

/** Stand-in for Play Billing's BillingClientStateListener (not served here): b = setup finished, a = disconnected. */
public interface c_2 {
    void b(e billingResult);

    void a();
}
