/*
 * Animator listener for ClassicGame18 that passes each frame to GameUtils.showAnimatedValue with
 * game.moveText, so the moves text tracks the animation in the same way the score listener drives
 * scoreText.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

public class ScoreUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClassicGame18 game;

    public ScoreUpdateListener(ClassicGame18 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.moveText);
    }
}
