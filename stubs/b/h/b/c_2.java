package b.h.b;

import android.content.Context;

/**
 * Stand-in for Mobile Ads' MobileAds (not served here): E = initialize, which calls its listener
 * when done; S = setRequestConfiguration.
 */
public class c_2 {
    private static c.c.b.b.a.q requestConfiguration;

    public static void E(Context context, c.c.b.b.a.y.c_2 listener) {
        listener.a(new c.c.b.b.a.y.b_2());
    }

    public static void E(Context context, c.c.b.b.a.y.OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new c.c.b.b.a.y.InitializationStatus());
    }

    public static void S(c.c.b.b.a.q configuration) {
        requestConfiguration = configuration;
    }
}
