package com.brinovo.dynamicmemorygame;

/**
 * Called by MainActivity.onBackPressed on the second BACK, right before finishAffinity. The app
 * keeps no state beyond its activities (every sound is a short-lived local MediaPlayer released
 * by a delayed task), so there is nothing left to clean up.
 */
public class ExitCleanup {
    public static void perform() {
    }
}
