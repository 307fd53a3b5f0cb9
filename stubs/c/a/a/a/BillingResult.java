package c.a.a.a;

/** Stand-in for Play Billing's BillingResult under its real name in package c.a.a.a, the same thing as e (not served here). */
public class BillingResult extends e {
    public BillingResult(int responseCode) {
        super(responseCode);
    }
}
