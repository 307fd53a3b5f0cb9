package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

/**
 * Snaps the layout to the second card's stored Y (secondY) once the animation finishes.
 */
public class VerticalResetListener extends AnimatorListenerAdapter {
    public final CareerGame10 game;
    public final ConstraintLayout layout;

    public VerticalResetListener(CareerGame10 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also fires after a cancel, so the position is restored either way.
        super.onAnimationEnd(animation);
        layout.setY(game.secondY);
    }
}
