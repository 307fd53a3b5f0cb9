/*
 * Lets a ValueAnimator drive ClassicGame8's score display; the game is held only to reach
 * scoreText, which is looked up anew on each frame.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

/**
 * Writes every animator frame into scoreText through GameUtils.showAnimatedValue.
 */
public class ScoreAnimatorListenerA implements ValueAnimator.AnimatorUpdateListener {
    public final ClassicGame8 game;

    public ScoreAnimatorListenerA(ClassicGame8 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.scoreText);
    }
}
