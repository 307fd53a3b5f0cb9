/*
 * Re-enables the pause button and the cards when run, but only while game.movesLeft is above zero;
 * at zero both stay disabled.
 */
package app.game.callbacks;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class EnableButtonTask implements Runnable {
    public final DynamicGame8 game;
    public EnableButtonTask(DynamicGame8 game) {
        this.game = game;
    }
    @Override
    public void run() {
        if (game.movesLeft > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
