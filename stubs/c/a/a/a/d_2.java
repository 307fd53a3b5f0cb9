package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

/** Stand-in for Play Billing's BillingFlowParams (d_2) and its Builder (d_2.a_2) (not served here). */
public class d_2 {
    public final SkuDetails skuDetails;

    public d_2(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static class a_2 {
        private SkuDetails skuDetails;

        public a_2 b(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public d_2 a() {
            return new d_2(skuDetails);
        }
    }
}
