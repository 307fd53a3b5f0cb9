/*
 * Re-enables the pause button and the cards only while remainingMoves is above zero; otherwise it
 * leaves both as they are.
 */
package app.game.callbacks;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class ButtonEnableRunnable implements Runnable {
    public final DynamicGame18 game;

    public ButtonEnableRunnable(DynamicGame18 game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.remainingMoves > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
