/*
 * Runnable that re-enables the pause button and cards of a DynamicGame12, but only while movesLeft
 * is positive, so a finished board stays locked.
 */
package app.game.callbacks;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

public class EnableButtonTask2 implements Runnable {
    public final DynamicGame12 game;
    public EnableButtonTask2(DynamicGame12 activity) {
        this.game = activity;
    }
    @Override
    public void run() {
        if (game.movesLeft > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
