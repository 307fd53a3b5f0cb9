package com.brinovo.dynamicmemorygame;

/**
 * Called first in DynamicModeActivity.onBackPressed, which then starts MainActivity and finishes.
 * The screen holds nothing that outlives it (its sounds are local MediaPlayers released by their
 * own tasks), so there is nothing to do before it goes.
 */
public class BackPressHook {
    public static void run() {
    }
}
