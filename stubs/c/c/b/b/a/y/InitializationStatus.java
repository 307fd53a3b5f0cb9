package c.c.b.b.a.y;

/** Stand-in for Mobile Ads' InitializationStatus, here in package c.c.b.b.a.y (not served here). */
public class InitializationStatus {
}
