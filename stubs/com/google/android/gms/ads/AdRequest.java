package com.google.android.gms.ads;

/** Stand-in for Mobile Ads' AdRequest and its Builder (not served here). */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
