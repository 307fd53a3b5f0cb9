/*
 * Passes each frame of a ValueAnimator to GameUtils.showAnimatedValue with the game's scoreText,
 * so the score label follows the animation.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class CardFlipUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final DynamicGame16 game;

    public CardFlipUpdater(DynamicGame16 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.scoreText);
    }
}
