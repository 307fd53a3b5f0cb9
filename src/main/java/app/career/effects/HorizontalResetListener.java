/*
 * Positions the given ConstraintLayout when the animator it listens to ends. game.firstX is read
 * at that moment, not when the listener is built.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

/**
 * Snaps the layout to the first card's stored X (firstX) once the animation finishes.
 */
public class HorizontalResetListener extends AnimatorListenerAdapter {
    public final CareerGame10 game;
    public final ConstraintLayout layout;

    public HorizontalResetListener(CareerGame10 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Animator calls onAnimationEnd after a cancel as well, so the layout is snapped in both
        // cases.
        super.onAnimationEnd(animation);
        layout.setX(game.firstX);
    }
}
