/*
 * Animator listener for ClassicGame18 that passes each animation frame to
 * GameUtils.showAnimatedValue along with game.scoreText, so that text view follows the running
 * animator.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

public class MultiplierUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClassicGame18 game;

    public MultiplierUpdateListener(ClassicGame18 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.scoreText);
    }
}
