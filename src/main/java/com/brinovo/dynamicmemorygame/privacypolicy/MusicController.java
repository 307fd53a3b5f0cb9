package com.brinovo.dynamicmemorygame.privacypolicy;

/**
 * Called by PrivacyPolicyActivity.onBackPressed before it returns to MainActivity. The app plays no
 * background music (every sound is a short-lived local MediaPlayer released by a delayed task), so
 * there is no player to stop.
 */
public class MusicController {
    public static void stop() {
    }
}
