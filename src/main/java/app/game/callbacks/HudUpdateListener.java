package app.game.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

/**
 * On every animator frame, passes the animation to GameUtils.showAnimatedValue to refresh scoreText.
 */
public class HudUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DynamicGame10 game;

    public HudUpdateListener(DynamicGame10 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        GameUtils.showAnimatedValue(animation, game.scoreText);

    }
}
