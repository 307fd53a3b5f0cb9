package app.career.effects;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

/**
 * Gives exit and cards back only while moves remain; at zero, neither is touched.
 */
public class EnableButtonRunnable2 implements Runnable {
    public final CareerGame18 game;

    public EnableButtonRunnable2(CareerGame18 game) {
        this.game = game;
    }


    @Override
    public void run() {
        if (game.movesLeft > 0) {
            game.exitButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
