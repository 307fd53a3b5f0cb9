/*
 * Per-frame listener that hands a running ValueAnimator and the scoreText view of a CareerGame8
 * screen to GameUtils.showAnimatedValue.
 */
package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

import app.util.GameUtils;

public class AnimatorUpdateListenerZ0 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Held so that scoreText is read from the game on each frame rather than captured once.
     */
    public final CareerGame8 game;

    public AnimatorUpdateListenerZ0(CareerGame8 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Runs every animation frame, passing the animator and scoreText to GameUtils.showAnimatedValue.
        GameUtils.showAnimatedValue(animation, game.scoreText);
    }
}
