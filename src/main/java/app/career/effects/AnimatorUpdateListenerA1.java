/*
 * Per-frame listener that hands a running ValueAnimator and the movesText view of a CareerGame8
 * screen to GameUtils.showAnimatedValue.
 */
package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

import app.util.GameUtils;

public class AnimatorUpdateListenerA1 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Held so that movesText is read from the game on each frame rather than captured once.
     */
    public final CareerGame8 game;

    public AnimatorUpdateListenerA1(CareerGame8 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Runs every animation frame, passing the animator and movesText to GameUtils.showAnimatedValue.
        GameUtils.showAnimatedValue(animation, game.movesText);
    }
}
