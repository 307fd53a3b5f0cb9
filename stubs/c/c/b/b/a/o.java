package c.c.b.b.a;

/** Stand-in for Mobile Ads' OnUserEarnedRewardListener (not served here). */
public interface o {
    void h(c.c.b.b.a.f0.a_2 rewardItem);
}
