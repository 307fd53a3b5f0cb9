package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

import app.util.GameUtils;

/**
 * On every animation frame, copies the animated value into the game's move counter text.
 */
public class AnimatorUpdateHandler2 implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        GameUtils.showAnimatedValue(valueAnimator, game.moveText);
    }

    /**
     * Creates a handler that updates the move text of the given game.
     *
     * @param game The game instance.
     */
    public AnimatorUpdateHandler2(CareerGame16 game) {
        this.game = game;
    }

    public final CareerGame16 game;
}
