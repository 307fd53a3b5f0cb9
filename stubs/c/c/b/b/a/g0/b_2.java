package c.c.b.b.a.g0;

/**
 * Stand-in for Mobile Ads' rewarded ad load callback (not served here): a(error) = failed to
 * load, b(ad) = loaded. b(a_2) hands on to b(Object) unless a subclass overrides it.
 */
public class b_2 {
    public void a(c.c.b.b.a.l loadAdError) {
    }

    public void b(Object ad) {
    }

    public void b(a_2 ad) {
        b((Object) ad);
    }
}
