package app.game.callbacks;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

import app.game.util.GameUtils;

public class CameraDistanceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DynamicGame12 game;

    public CameraDistanceUpdateListener(DynamicGame12 game) {
        this.game = game;
    }

    /**
     * On every animation frame, passes the animator and game.animatedDistance to
     * GameUtils.applyAnimatedValue.
     */
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        GameUtils.applyAnimatedValue(valueAnimator, game.animatedDistance);
    }
}
