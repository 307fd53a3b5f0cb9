/*
 * Re-enables DynamicGame16's pause button and cards when run, but only if moveCount is above zero;
 * otherwise nothing changes.
 */
package app.game.callbacks;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class EnableAnswerTask implements Runnable {
    public final DynamicGame16 game;

    public EnableAnswerTask(DynamicGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.moveCount > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
