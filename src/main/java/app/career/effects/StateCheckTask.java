/*
 * Runnable for a CareerGame10 screen that hides both selected-card layouts, then, by specialMode
 * and movesLeft, unlocks input, reshuffles, or leaves input as it is.
 */
package app.career.effects;

import android.view.View;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class StateCheckTask implements Runnable {
    public final CareerGame10 game;

    public StateCheckTask(CareerGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.firstSelectedLayout.setVisibility(View.INVISIBLE);
        game.secondSelectedLayout.setVisibility(View.INVISIBLE);
        // Modes 0 and 1 unlock input only while moves remain; any mode other than 0, 1 or 2
        // returns without enabling cards or pause.
        if (game.specialMode == 0) {
            if (game.movesLeft <= 0) {
                return;
            }
        } else if (game.specialMode == 1) {
            if (game.movesLeft <= 0) {
                return;
            }
        } else if (game.specialMode == 2) {
            if (game.movesLeft <= 0) {
                return;
            }
            // With more than two cards left, reshuffle instead of re-enabling input
            if (game.shuffledCardLayouts.size() > 2) {
                CareerGame10.shuffleAndAnimateCards(game, game.bonusCount2);
                return;
            }
        } else {
            return;
        }
        // Reached only when moves remain and no reshuffle was started.
        game.setCardsEnabled(true);
        game.pauseButton.setEnabled(true);
    }
}
