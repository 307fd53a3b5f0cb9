/*
 * When an animation ends, moves a CareerGame16 layout to the Y held in bonusValueB and, if moves
 * remain, unlocks the pause button and cards.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class LayoutYEnableListener2 extends AnimatorListenerAdapter {
    public final CareerGame16 game;
    public final ConstraintLayout layout;

    public LayoutYEnableListener2(CareerGame16 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setY(game.bonusValueB);
        // With no moves left, the pause button and cards stay as they were.
        if (game.movesLeft > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
