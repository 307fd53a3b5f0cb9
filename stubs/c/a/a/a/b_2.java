package c.a.a.a;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's BillingClientImpl (not served here). d(listener) = startConnection,
 * which succeeds; a product query answers each product asked for, in the order asked, with a
 * price text ("$0.99" for the first, "$1.99" for the second, ...); a purchase flow answers unpaid:
 * the app's f hears USER_CANCELED (1) with no purchases.
 */
public class b_2 extends a_2 {
    private final f listener;

    public b_2(String unused, Context context, f listener) {
        this.listener = listener;
    }

    public void d(c_2 stateListener) {
        stateListener.b(new e(0));
    }

    @Override
    public void c(g params, h responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.b) {
            details.add(new SkuDetails(sku, "$" + details.size() + ".99"));
        }
        responseListener.a(new e(0), details);
    }

    @Override
    public e b(Activity activity, d_2 params) {
        listener.d(new e(1), null);
        return new e(0);
    }
}
