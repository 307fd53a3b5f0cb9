package com.brinovo.dynamicmemorygame;

/**
 * Called first in ClassicModeActivity.onBackPressed, which then starts MainActivity and finishes.
 * The screen holds nothing that outlives it (its sounds are local MediaPlayers released by their
 * own tasks), so there is nothing to do before it goes.
 */
public class BackNavigation {
    public static void notifyBack() {
    }
}
