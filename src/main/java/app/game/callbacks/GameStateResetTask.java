/*
 * After a pair is checked, hides both picked-card layouts and decides whether play resumes. Modes
 * 0 and 1 re-enable cards and pause only while moveCount is positive.
 */
package app.game.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class GameStateResetTask implements Runnable {
    public final DynamicGame16 game;

    public GameStateResetTask(DynamicGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.firstPickedLayout.setVisibility(View.INVISIBLE);
        game.secondPickedLayout.setVisibility(View.INVISIBLE);
        if (game.modeType == 0) {
            if (game.moveCount <= 0) return;
        } else if (game.modeType == 1) {
            if (game.moveCount <= 0) return;
        } else if (game.modeType == 2) {
            // In mode 2, if more than two card layouts remain, it starts a shuffle with
            // modeTwoValue instead of re-enabling input. Any other mode re-enables nothing.
            if (game.moveCount <= 0) return;
            if (game.cardLayoutList.size() <= 2) {
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
                return;
            }
            DynamicGame16.animateCardShuffle(game, game.modeTwoValue);
            return;
        } else {
            return;
        }
        game.setCardsEnabled(true);
        game.pauseButton.setEnabled(true);
    }
}
