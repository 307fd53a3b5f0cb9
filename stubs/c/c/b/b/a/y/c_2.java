package c.c.b.b.a.y;

/** Stand-in for Mobile Ads' OnInitializationCompleteListener (not served here). */
public interface c_2 {
    void a(b_2 initializationStatus);
}
