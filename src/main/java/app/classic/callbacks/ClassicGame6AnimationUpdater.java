/*
 * Registered as a ValueAnimator update listener, it runs once per animation frame. The only state
 * it keeps is the game, whose scoreText is looked up on every update.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

/**
 * Sends each animation frame to GameUtils.showAnimatedValue, which writes it into scoreText.
 */
public class ClassicGame6AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ClassicGame6 game;

    public ClassicGame6AnimationUpdater(ClassicGame6 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator updatedAnimation) {
        GameUtils.showAnimatedValue(updatedAnimation, game.scoreText);
    }
}
