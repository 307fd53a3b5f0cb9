package app.game.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

/**
 * Runs on every animation frame and writes the current animated value into scoreText.
 */
public  class FirstValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final DynamicGame6 game;
    public FirstValueUpdateListener(DynamicGame6 game) {
        this.game = game;
    }
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Metni animasyon değeriyle güncelliyoruz
        // updating the text with the animated value
        GameUtils.showAnimatedValue(animation,game.scoreText);
    }

}
