/*
 * Passes each frame of the ValueAnimator, together with the ClassicGame16 screen's moveText, to
 * GameUtils.showAnimatedValue. It holds no state besides the screen.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class Game16TextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClassicGame16 game;

    public Game16TextUpdateListener(ClassicGame16 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        GameUtils.showAnimatedValue(valueAnimator, game.moveText);
    }
}
