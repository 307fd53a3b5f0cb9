package c.a.a.a;

/** Stand-in for Play Billing's SkuDetailsParams under its real name in package c.a.a.a, the same thing as g (not served here). */
public class SkuDetailsParams extends g {
}
