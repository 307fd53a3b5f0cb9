package c.a.a.a;

/** Stand-in for Play Billing's BillingResult (not served here): a = the response code (0 OK, 1 USER_CANCELED). */
public class e {
    public final int a;

    public e(int responseCode) {
        this.a = responseCode;
    }
}
