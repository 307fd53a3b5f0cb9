/*
 * Hides both selected-card layouts of a ClassicGame10 round and, only while movesLeft is above
 * zero, re-enables the cards and the pause button for the next pick.
 */
package app.classic.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

public class DelayedRevealTask implements Runnable {
    public final ClassicGame10 game;

    public DelayedRevealTask(ClassicGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.firstSelectedLayout.setVisibility(View.INVISIBLE);
        game.secondSelectedLayout.setVisibility(View.INVISIBLE);
        if (game.movesLeft > 0) {
            game.setCardsEnabled(true);
            game.pauseButton.setEnabled(true);
        }
    }
}
