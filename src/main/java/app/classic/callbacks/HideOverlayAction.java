/*
 * Hides both card slot views of the ClassicGame6 screen. Only while movesLeft is above zero does
 * it also enable the cards and the pause button again.
 */
package app.classic.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class HideOverlayAction implements Runnable {
    public final ClassicGame6 game;

    public HideOverlayAction(ClassicGame6 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.firstCardSlot.setVisibility(View.INVISIBLE);
        game.secondCardSlot.setVisibility(View.INVISIBLE);
        // At zero or fewer moves, the cards and pause button are left in whatever state they were
        // in.
        if (game.movesLeft > 0) {
            game.setCardsEnabled(true);
            game.pauseButton.setEnabled(true);
        }
    }
}
