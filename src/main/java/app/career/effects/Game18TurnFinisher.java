package app.career.effects;

import android.view.View;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

/**
 * Ends a turn by hiding both panels and deciding whether to unlock the board.
 */
public class Game18TurnFinisher implements Runnable {
    public final CareerGame18 game;
    public Game18TurnFinisher(CareerGame18 game) { this.game = game; }

    @Override
    public void run() {
        game.firstSwapLayout.setVisibility(View.INVISIBLE);
        game.secondSwapLayout.setVisibility(View.INVISIBLE);
        // In every state, movesLeft <= 0 returns with the board still locked. A bonusMode
        // other than 0, 1 or 2 also returns without unlocking.
        if (game.bonusMode == 0) {
            // Kalan hamle yoksa işlemi durdur
            if (game.movesLeft <= 0) {
                return;
            }
        } else if (game.bonusMode == 1) {
            // Kalan hamle yoksa işlemi durdur
            if (game.movesLeft <= 0) {
                return;
            }

        } else if (game.bonusMode == 2) {
            // Kalan hamle yoksa işlemi durdur
            if (game.movesLeft <= 0) {
                return;
            }

            // Seçilen kart sayısı 2'den fazlaysa kartları karıştır
            if (game.cardList.size()>2){

                CareerGame18.shuffleAndAnimateCards(game, game.specialGroupSize);
                return; // İşlemi burada durdur (aşağıdaki kod çalışmaz)
            }

        } else {
            return;
        }
        // Kartları ve sonraki butonunu aktif et
        game.setCardsEnabled(true);
        game.pauseButton.setEnabled(true);

    }
}
