package c.c.b.b.a.y;

/** Stand-in for Mobile Ads' OnInitializationCompleteListener, here in package c.c.b.b.a.y (not served here). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
