package app.classic.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

/**
 * On every animation frame, GameUtils.showAnimatedValue writes the animator's current value into
 * moveText.
 */
public class FlipUpdateListenerAlt implements ValueAnimator.AnimatorUpdateListener {
    public final ClassicGame10 game;
    public FlipUpdateListenerAlt(ClassicGame10 game) {
        this.game = game;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.moveText);
    }
}
