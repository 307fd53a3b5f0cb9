package c.c.b.b.a;

/**
 * Stand-in for Mobile Ads' FullScreenContentCallback (not served here): a() = dismissed,
 * b(error) = failed to show, c() = shown.
 */
public class k {
    public void a() {
    }

    public void b(a_2 adError) {
    }

    public void c() {
    }
}
