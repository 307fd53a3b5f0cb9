package c.c.b.b.a.f0;

/** Stand-in for Mobile Ads' RewardItem, here in package c.c.b.b.a.f0 (not served here). */
public class RewardItem extends com.google.android.gms.ads.rewarded.RewardItem {
    public RewardItem(int amount, String type) {
        super(amount, type);
    }
}
