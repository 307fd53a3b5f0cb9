package c.c.b.b.a;

/** Stand-in for Mobile Ads' AdError (not served here). */
public class a_2 extends com.google.android.gms.ads.AdError {
}
