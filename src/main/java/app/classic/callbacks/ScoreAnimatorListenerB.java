/*
 * Frame listener that shows a ValueAnimator's current value in ClassicGame8's moveText through
 * GameUtils.showAnimatedValue; it updates the move counter rather than the score field.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class ScoreAnimatorListenerB implements ValueAnimator.AnimatorUpdateListener {
    public final ClassicGame8 game;

    public ScoreAnimatorListenerB(ClassicGame8 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.moveText);
    }
}
