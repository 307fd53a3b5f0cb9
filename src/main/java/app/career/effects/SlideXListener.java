package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

/**
 * At the end of an X slide, it pins the layout to the game's target X.
 */
public class SlideXListener extends AnimatorListenerAdapter {
    public final CareerGame10 game;

    public final ConstraintLayout layout;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // secondX is read when the animation ends, not when the listener is made, so any
        // change in between takes effect.
        this.layout.setX(game.secondX);
    }

    /**
     * Handles the logic for ending animations of the X coordinate of a layout.
     *
     * @param game   The game instance.
     * @param layout The layout that is being animated.
     */
    public SlideXListener(CareerGame10 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }
}
