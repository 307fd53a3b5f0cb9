/*
 * Hides both selected-card layouts on ClassicGame8 and gives input back to the player only while
 * moves remain.
 */
package app.classic.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class ResetBoardRunnable implements Runnable {
    public final ClassicGame8 game;

    public ResetBoardRunnable(ClassicGame8 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.selectedCardLayout1.setVisibility(View.INVISIBLE);
        game.selectedCardLayout2.setVisibility(View.INVISIBLE);
        // When remainingMoves is 0, the cards and the pause button stay disabled and the board
        // remains locked.
        if (game.remainingMoves > 0) {
            game.setCardsEnabled(true);
            game.pauseButton.setEnabled(true);
        }
    }
}
