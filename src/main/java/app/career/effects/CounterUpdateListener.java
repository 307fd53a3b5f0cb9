package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

import app.util.GameUtils;

/**
 * Called on every frame of the animator it is attached to. Each call passes the animator and
 * scoreText to GameUtils.showAnimatedValue.
 */
public class CounterUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CareerGame10 game;

    public CounterUpdateListener(CareerGame10 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.scoreText);
    }
}
