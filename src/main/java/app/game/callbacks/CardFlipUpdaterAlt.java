/*
 * Passes each frame of a ValueAnimator to GameUtils.showAnimatedValue with the game's moveText, so
 * the moves label follows the animation.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class CardFlipUpdaterAlt implements ValueAnimator.AnimatorUpdateListener {
    public final DynamicGame16 game;

    public CardFlipUpdaterAlt(DynamicGame16 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.moveText);
    }
}
