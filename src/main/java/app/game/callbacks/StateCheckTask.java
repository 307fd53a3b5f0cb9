package app.game.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

public class StateCheckTask implements Runnable {
    public final DynamicGame12 game;

    public StateCheckTask(DynamicGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // The matched pair is hidden whatever the mode.
        game.firstSelectedLayout.setVisibility(View.INVISIBLE);
        game.secondSelectedLayout.setVisibility(View.INVISIBLE);

        // Modes 0 and 1 behave alike: input returns only while moves remain. Any other swapMode
        // leaves input untouched.
        if (game.swapMode == 0) {
            if (game.movesLeft > 0) {
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        } else if (game.swapMode == 1) {
            if (game.movesLeft > 0) {
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        } else if (game.swapMode == 2) {
            if (game.movesLeft > 0) {
                // With more than two cards left, mode 2 swaps cards instead of handing
                // input back.
                if (game.shuffledSlots.size() > 2) {
                    DynamicGame12.swapCards(game, game.modeTwoValue);
                } else {
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        }
    }
}
