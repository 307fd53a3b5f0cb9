package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * On animation end, restores the card's Y and resumes play if moves remain.
 */
public   class ReturnLayoutYListener extends AnimatorListenerAdapter {
    public final DynamicGame12 game;
    public final ConstraintLayout layout;
    public ReturnLayoutYListener(DynamicGame12 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Kartı hamle başlangıcındaki pozisyonuna geri döndürüyoruz
        // Returning the card to its position at the beginning of the move
        layout.setY(game.startY);
        // Hâlâ hamle kaldıysa düğmeyi ve kartları yeniden etkinleştiriyoruz
        // If moves remain, re-enabling the button and the cards
        if (game.movesLeft > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }

}
