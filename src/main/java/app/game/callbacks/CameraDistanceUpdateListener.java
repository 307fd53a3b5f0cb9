/*
 * Listens to a ValueAnimator and, on each frame, hands it together with the game's scoreText view
 * to GameUtils.showAnimatedValue.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

import app.util.GameUtils;

public class CameraDistanceUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The game is read again on every frame, so a scoreText view replaced later is still the one
     * updated.
     */
    public final DynamicGame12 game;

    public CameraDistanceUpdateListener(DynamicGame12 game) {
        this.game = game;
    }

    /**
     * On every animation frame, passes the animator and game.scoreText to
     * GameUtils.showAnimatedValue.
     */
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        GameUtils.showAnimatedValue(valueAnimator, game.scoreText);
    }
}
