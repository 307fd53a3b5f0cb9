/*
 * Hides the two selected-card layouts of a ClassicGame16 and hands the board back only while moves
 * remain.
 */
package app.classic.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class HideCardsTask implements Runnable {
    public final ClassicGame16 game;
    public HideCardsTask(ClassicGame16 game) {
        this.game = game;
    }
    @Override
    public void run() {
        game.firstSelectedLayout.setVisibility(View.INVISIBLE);
        game.secondSelectedLayout.setVisibility(View.INVISIBLE);
        // At zero moves, cards and pause are left as they are; nothing else changes.
        if (game.moveCount > 0) {
            game.setCardsEnabled(true);
            game.pauseButton.setEnabled(true);
        }
    }
}
