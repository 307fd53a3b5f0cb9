/*
 * Ends a turn in DynamicGame6 by hiding both picked containers, then re-enables cards and pause
 * while moves remain. In mode 2 with more than two cards left, it calls layoutCards instead, and
 * any modeType other than 0, 1 or 2 keeps input disabled.
 */
package app.game.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class TurnEndRunnable implements Runnable {
    public final DynamicGame6 game;

    public TurnEndRunnable(DynamicGame6 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.firstContainer.setVisibility(View.INVISIBLE);
        game.secondContainer.setVisibility(View.INVISIBLE);
        int mode = game.modeType;
        // Modes 0 and 1 follow the same rule: input returns only while remainingMoves is above
        // zero.
        if (mode == 0) {
            if (game.remainingMoves <= 0) return;
        } else if (mode == 1) {
            if (game.remainingMoves <= 0) return;
        } else if (mode == 2) {
            if (game.remainingMoves <= 0) return;
            if (game.remainingCards.size() > 2) {
                // Input is not re-enabled on this path.
                DynamicGame6.layoutCards(game, game.modeTwoValue);
                return;
            }
        } else {
            return;
        }
        game.setCardsEnabled(true);
        game.pauseButton.setEnabled(true);
    }
}
