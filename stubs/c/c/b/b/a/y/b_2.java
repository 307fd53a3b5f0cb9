package c.c.b.b.a.y;

/** Stand-in for Mobile Ads' InitializationStatus (not served here). */
public class b_2 {
}
