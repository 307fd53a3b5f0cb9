package c.a.a.a;

import android.app.Activity;

/**
 * Stand-in for Play Billing's BillingClient (not served here): c(params, listener) =
 * querySkuDetailsAsync, b(activity, params) = launchBillingFlow. See b_2.
 */
public abstract class a_2 {
    public abstract void c(g params, h listener);

    public abstract e b(Activity activity, d_2 params);
}
