/*
 * Ends a turn on a CareerGame6 screen: both open card layouts are hidden, then input is re-enabled
 * unless no moves remain. In bonus mode 2 with more than two cards left, the cards are shuffled
 * with bonusValueTwo instead and input stays off here; any mode other than 0, 1 or 2 never
 * re-enables.
 */
package app.career.effects;

import android.view.View;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class TurnEndRunnable implements Runnable {
    @Override
    public void run() {
        game.firstCardLayout.setVisibility(View.INVISIBLE);
        game.secondCardLayout.setVisibility(View.INVISIBLE);
        if (game.bonusMode == 0) {
            if (game.movesLeft <= 0) {
                return;
            }
        } else if (game.bonusMode == 1) {
            if (game.movesLeft <= 0) {
                return;
            }
        } else if (game.bonusMode == 2) {
            if (game.movesLeft <= 0) {
                return;
            }
            if (game.cardList.size() > 2) {
                CareerGame6.shuffleAndAnimateCards(game, game.bonusValueTwo);
                return;
            }
        } else {
            return;
        }
        game.setCardsEnabled(true);
        game.pauseButton.setEnabled(true);
    }

    /**
     * Creates the task for the given game.
     *
     * @param game The game instance.
     */
    public TurnEndRunnable(CareerGame6 game) {
        this.game = game;
    }

    public final CareerGame6 game;
}
