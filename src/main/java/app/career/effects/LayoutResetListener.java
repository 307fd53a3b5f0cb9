/*
 * Animator listener for a CareerGame8 screen that puts a card layout back at the stored firstY
 * when its animation ends, then returns input to the player.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class LayoutResetListener extends AnimatorListenerAdapter {
    public final CareerGame8 game;
    public final ConstraintLayout layout;

    public LayoutResetListener(CareerGame8 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Sets an absolute Y from firstY, not a translation.
        layout.setY(game.firstY);
        // Input comes back only while moves remain. At zero or fewer moves, the pause button and
        // the cards stay as they were.
        if (game.movesLeft > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
