package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Mobile Ads' InterstitialAd (not served here). The app keeps it where it keeps its
 * rewarded ad (c.c.b.b.a.g0.a_2), so it is one of those; shown, it gives no reward.
 */
public class InterstitialAd extends c.c.b.b.a.g0.a_2 {
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        b(callback);
    }

    @Override
    protected void present(Runnable reward) {
        super.present(null);
    }
}
