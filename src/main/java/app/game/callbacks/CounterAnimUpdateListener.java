package app.game.callbacks;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

import app.util.GameUtils;

/**
 * Hands every frame of the animator to GameUtils.showAnimatedValue, with moveText as the target
 * view.
 */
public class CounterAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DynamicGame10 game;

    public CounterAnimUpdateListener(DynamicGame10 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.moveText);
    }
}
