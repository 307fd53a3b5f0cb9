package com.google.android.gms.ads;

/**
 * Stand-in for Mobile Ads' FullScreenContentCallback (not served here). It is the same callback
 * as c.c.b.b.a.k under its real method names, so an ad takes either kind.
 */
public class FullScreenContentCallback extends c.c.b.b.a.k {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void a() {
        onAdDismissedFullScreenContent();
    }

    @Override
    public void b(c.c.b.b.a.a_2 adError) {
        onAdFailedToShowFullScreenContent(adError);
    }

    @Override
    public void c() {
        onAdShowedFullScreenContent();
    }
}
