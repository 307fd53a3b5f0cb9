package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

import app.util.GameUtils;

/**
 * On every animation frame, copies the animated value into the game's score text.
 */
public class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        GameUtils.showAnimatedValue(valueAnimator, game.scoreText);
    }

    /**
     * Creates a handler that updates the score text of the given game.
     *
     * @param game The game instance.
     */
    public AnimatorUpdateHandler(CareerGame16 game) {
        this.game = game;
    }

    public final CareerGame16 game;
}
