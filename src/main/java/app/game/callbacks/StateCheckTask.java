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
        // The overlays are hidden whatever the mode.
        game.firstOverlay.setVisibility(View.INVISIBLE);
        game.secondOverlay.setVisibility(View.INVISIBLE);

        // Modes 0 and 1 behave alike: input returns only while moves remain. Any other modeType
        // leaves input untouched.
        if (game.modeType == 0) {
            if (game.movesLeft > 0) {
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        } else if (game.modeType == 1) {
            if (game.movesLeft > 0) {
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        } else if (game.modeType == 2) {
            if (game.movesLeft > 0) {
                // With more than two selections, mode 2 continues the round instead of handing
                // input back.
                if (game.selectionList.size() > 2) {
                    DynamicGame12.continueRound(game, game.roundState);
                } else {
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        }
    }
}
