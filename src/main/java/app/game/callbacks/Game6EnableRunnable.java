/*
 * Reopens the pause button and the cards only while moves remain; at zero or fewer moves both are
 * left as they are, so play cannot go on.
 */
package app.game.callbacks;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class Game6EnableRunnable implements Runnable {
    public final DynamicGame6 game;

    public Game6EnableRunnable(DynamicGame6 dynamicGame6) {
        this.game = dynamicGame6;
    }

    @Override
    public void run() {
        if (game.moveCount > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
