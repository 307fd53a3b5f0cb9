/*
 * Hides the two revealed card layouts on a ClassicGame12 screen. It then re-enables the cards and
 * pause button only while game.moves is above zero, so the board stays locked once moves run out.
 */
package app.classic.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class ResetViewsTask12 implements Runnable {
    public final ClassicGame12 game;

    public ResetViewsTask12(ClassicGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.firstCardLayout.setVisibility(View.INVISIBLE);
        game.secondCardLayout.setVisibility(View.INVISIBLE);

        if (game.moves > 0) {
            game.setCardsEnabled(true);
            game.pauseButton.setEnabled(true);
        }
    }
}
