package app.career.effects;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

/**
 * Gives pause and cards back only while moves remain; at zero, neither is touched.
 */
public class EnableButtonRunnable2 implements Runnable {
    public final CareerGame18 game;

    public EnableButtonRunnable2(CareerGame18 game) {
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
