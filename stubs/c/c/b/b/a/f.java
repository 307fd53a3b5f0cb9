package c.c.b.b.a;

/** Stand-in for Mobile Ads' AdRequest (f) and its Builder (f.a_2) (not served here). */
public class f {
    public f(a_2 builder) {
    }

    public static class a_2 {
    }
}
