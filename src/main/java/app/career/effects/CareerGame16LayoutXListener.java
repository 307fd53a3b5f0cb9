package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

/**
 * Puts the layout back at game.bonusValueA when the animation ends or is cancelled, undoing
 * any offset.
 */
public class CareerGame16LayoutXListener extends AnimatorListenerAdapter {
    public final CareerGame16 game;
    public final ConstraintLayout layout;

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        layout.setX(game.bonusValueA);
    }

    public CareerGame16LayoutXListener(CareerGame16 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }
}
