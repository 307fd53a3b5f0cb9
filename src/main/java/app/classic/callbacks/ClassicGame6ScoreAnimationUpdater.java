/*
 * Registered as a ValueAnimator update listener, it runs once per frame. It keeps only the game
 * reference and looks up movesText again on every update.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

/**
 * Sends each animation frame to GameUtils.showAnimatedValue, which writes it into movesText.
 */
public class ClassicGame6ScoreAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ClassicGame6 game;

    public ClassicGame6ScoreAnimationUpdater(ClassicGame6 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator updatedAnimation) {
        GameUtils.showAnimatedValue(updatedAnimation, game.movesText);
    }
}
