/*
 * Hides the two turned card layouts and gives control back only while moves remain. With movesLeft
 * at 0, or a bonusMode other than 0, 1 or 2, nothing is enabled.
 */
package app.career.effects;

import android.view.View;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class GameStartResumeTask implements Runnable{
    public final CareerGame16 game;

    public GameStartResumeTask(CareerGame16 game) {
        this.game = game;
    }


    @Override
    public void run() {
        game.firstCardLayout.setVisibility(View.INVISIBLE);
        game.secondCardLayout.setVisibility(View.INVISIBLE);

        // Modes 0 and 1 act the same way.
        if (game.bonusMode == 0){
            if (game.movesLeft > 0){
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        } else if (game.bonusMode == 1){
            if (game.movesLeft > 0){
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        } else if (game.bonusMode == 2){
            if (game.movesLeft > 0) {
                // With more than two cards left, reshuffle before handing control back
                if (game.shuffledCards.size() > 2) {
                    // On the reshuffle path, cards and pause are not enabled here.
                    CareerGame16.shuffleAndAnimateCards(game, game.bonusTypeTwoValue);
                } else {
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        }
    }
}
