package com.google.android.gms.ads;

/**
 * Stand-in for Mobile Ads' FullScreenContentCallback (not served here): what a full-screen ad tells
 * when it is shown, dismissed, or fails to show. Each does nothing unless a subclass overrides it.
 */
public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
