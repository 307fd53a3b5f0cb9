/*
 * Re-enables the pause button and the cards, but only while movesLeft is above zero. At zero or
 * below, both keep their current enabled state.
 */
package app.career.effects;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class CareerGame6EnableTask implements Runnable {

    public final CareerGame6 game;

    public CareerGame6EnableTask(CareerGame6 game) {
        this.game = game;
    }

    @Override
    public void run() {

        CareerGame6 careerGame = this.game;
        if (careerGame.movesLeft > 0) {
            careerGame.pauseButton.setEnabled(true);
            this.game.setCardsEnabled(true);
        }
    }
}
