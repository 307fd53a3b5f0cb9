/*
 * Ends a turn in DynamicGame18. Both selected slots are hidden first, even when no moves remain.
 * pendingModeKind and remainingMoves then decide whether cards and pause come back, or whether a
 * mode 2 board is shuffled instead.
 */
package app.game.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

// İki slotu gizler; hamle hakkı varsa kartları yeniden etkinleştirir,
// karıştırma modunda ikiden fazla kart kaldıysa kartları karıştırır.
public class ResumeTurnRunnable implements Runnable {
    public final DynamicGame18 game;

    public ResumeTurnRunnable(DynamicGame18 game) {
        this.game = game;
    }

    public void run() {
        game.firstSlot.setVisibility(View.INVISIBLE);
        game.secondSlot.setVisibility(View.INVISIBLE);
        int mode = game.pendingModeKind;
        if (mode == 0) {
            if (game.remainingMoves <= 0) {
                return;
            }
        } else if (mode == 1) {
            if (game.remainingMoves <= 0) {
                return;
            }
        } else {
            // Modes outside 0 to 2 return here, as does mode 2 with no moves left, leaving cards
            // disabled; modes 0 and 1 follow the same moves test.
            if (mode != 2 || game.remainingMoves <= 0) {
                return;
            }
            if (game.cardSlotList.size() > 2) {
                DynamicGame18.shuffleAndSlideCards(game, game.modeTwoValue);
                return;
            }
        }
        game.setCardsEnabled(true);
        game.pauseButton.setEnabled(true);
    }
}
