package c.c.b.b.a.f0;

/** Stand-in for Mobile Ads' RewardItem (not served here). */
public class a_2 extends com.google.android.gms.ads.rewarded.RewardItem {
    public a_2(int amount, String type) {
        super(amount, type);
    }
}
