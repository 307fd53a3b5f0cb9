/*
 * Forwards every frame of a ValueAnimator, together with the game's scoreText, to
 * GameUtils.showAnimatedValue, so the score view follows the running animator.
 */
package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

import app.util.GameUtils;

public class Game12AnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CareerGame12 game;
    public Game12AnimUpdater(CareerGame12 game) { this.game = game; }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.scoreText);
    }
}
