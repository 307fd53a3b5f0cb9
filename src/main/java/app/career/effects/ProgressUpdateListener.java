/*
 * On each frame of a ValueAnimator, writes the current animated value as text into the
 * CareerGame18 score label, so the score counts up or down on screen.
 */
package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CareerGame18 game;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        game.scoreText.setText(animation.getAnimatedValue().toString());
    }

    public ProgressUpdateListener(CareerGame18 game) {
        this.game = game;
    }
}
