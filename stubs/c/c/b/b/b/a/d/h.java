package c.c.b.b.b.a.d;

/**
 * Stand-in for Google Sign-In's switch map over the sign-in implementations (not served here):
 * a[client.g() - 1] is 1 for the fallback screen, 2 for the sign-in screen, 3 for none.
 */
public class h {
    public static final int[] a = {1, 2, 3};
}
