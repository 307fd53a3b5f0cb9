/*
 * Runnable for a CareerGame10 screen that unlocks the pause button and cards, but only while
 * movesLeft is above zero.
 */
package app.career.effects;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class ReenableButtonTask implements Runnable {
    public final CareerGame10 game;

    public ReenableButtonTask(CareerGame10 game) {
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
