package c.c.b.b.a;

/** Stand-in for Mobile Ads' LoadAdError (not served here). */
public class l extends com.google.android.gms.ads.LoadAdError {
}
