/*
 * Forwards every frame of a ValueAnimator to GameUtils.showAnimatedValue with ClassicGame12's
 * moveText view, so that view is updated on each animation frame.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class ClassicGame12AnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClassicGame12 game;

    public ClassicGame12AnimatorListener(ClassicGame12 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.moveText);
    }
}
