package c.c.b.b.a;

/** Stand-in for Mobile Ads' OnUserEarnedRewardListener, here in package c.c.b.b.a (not served here). */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(c.c.b.b.a.f0.RewardItem rewardItem);
}
