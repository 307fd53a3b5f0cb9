/*
 * Closes a round in CareerGame8. Modes 0 and 1 behave the same here, and mode 2 may reshuffle
 * instead of returning input. When movesLeft is 0 or below, or bonusMode is any other value,
 * nothing is re-enabled.
 */
package app.career.effects;

import android.view.View;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

// Hides the selected cards, then re-enables input or reshuffles the cards
public class RoundEndTask implements Runnable {
    public final CareerGame8 game;

    @Override
    public void run() {

        // INVISIBLE keeps the layouts' space, so the other cards do not shift position.
        game.firstCardLayout.setVisibility(View.INVISIBLE);
        game.secondCardLayout.setVisibility(View.INVISIBLE);

        if (game.bonusMode == 0) {
            if (game.movesLeft > 0) {
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        } else if (game.bonusMode == 1) {
            if (game.movesLeft > 0) {
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        } else if (game.bonusMode == 2) {
            if (game.movesLeft > 0) {
                // With 3 or more remaining cards, shuffleAndDealCards is called with
                // specialGroupSize; with 2 or fewer, input simply comes back.
                if (game.remainingCards.size() > 2) {
                    CareerGame8.shuffleAndDealCards(game, game.specialGroupSize);
                } else {
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        }
    }

    public RoundEndTask(CareerGame8 game) {
        this.game = game;
    }
}
