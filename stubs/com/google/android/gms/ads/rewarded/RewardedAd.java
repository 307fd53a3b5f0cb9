package com.google.android.gms.ads.rewarded;

/** Stand-in for Mobile Ads' RewardedAd (not served here), a kind of c.c.b.b.a.g0.a_2. */
public class RewardedAd extends c.c.b.b.a.g0.a_2 {
    public void setFullScreenContentCallback(c.c.b.b.a.k callback) {
        b(callback);
    }
}
