package app.career.effects;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

/**
 * Passes every animation frame to GameUtils.showAnimatedValue, so moveText follows the animator's
 * current value.
 */
public class AnimatorUpdateHandler3 implements ValueAnimator.AnimatorUpdateListener {
    public final CareerGame10 game;

    public AnimatorUpdateHandler3(CareerGame10 game) {
        this.game = game;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.moveText);
    }
}
