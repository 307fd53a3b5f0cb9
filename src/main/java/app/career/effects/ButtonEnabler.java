/*
 * Runnable for a CareerGame16 screen that turns the pause button and the cards back on, but only
 * while at least one move remains.
 */
package app.career.effects;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class ButtonEnabler implements Runnable {
    public final CareerGame16 game;

    public ButtonEnabler(CareerGame16 game) {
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
