/*
 * Re-enables CareerGame8's pause button and cards only while movesLeft is above zero. Otherwise
 * neither is changed.
 */
package app.career.effects;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class EnableButtonRunnable implements Runnable {
    public final CareerGame8 game;

    public EnableButtonRunnable(CareerGame8 game) {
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
