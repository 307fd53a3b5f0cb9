package c.a.a.a;

import com.android.billingclient.api.SkuDetails;

/** Stand-in for Play Billing's BillingFlowParams under its real name in package c.a.a.a (not served here). */
public class BillingFlowParams {
    public final SkuDetails skuDetails;

    public BillingFlowParams(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

    public static class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(skuDetails);
        }
    }
}
