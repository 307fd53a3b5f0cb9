package c.c.b.b.a;

/** Stand-in for Mobile Ads' AdRequest under its real name in package c.c.b.b.a, the same thing as f (not served here). */
public class AdRequest extends f {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends f.a_2 {
    }
}
