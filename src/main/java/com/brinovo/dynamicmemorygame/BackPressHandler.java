package com.brinovo.dynamicmemorygame;

/**
 * Called first in CareerModeActivity.onBackPressed and ShopActivity.onBackPressed, which then start
 * MainActivity and finish. Those screens hold nothing that outlives them (their sounds are local
 * MediaPlayers released by their own tasks), so there is nothing to do before they go.
 */
public class BackPressHandler {
    public static void handle() {
    }
}
