/*
 * When a card's Y animation ends, snaps the layout to the game's hintLimit and gives control back
 * to the player only while moves remain.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class LayoutYResetListener extends AnimatorListenerAdapter {
    public final DynamicGame10 game;
    public final ConstraintLayout layout;

    public LayoutYResetListener(DynamicGame10 game, ConstraintLayout layout){
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // hintLimit is read when the animation ends, so the value current at that moment is used.
        layout.setY(game.hintLimit);

        // With zero or fewer moves left, pause and the cards stay disabled.
        if(game.movesLeft > 0){
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
