/*
 * On each frame of a ValueAnimator, shows the current animated value as text in the CareerGame18
 * moves label, so the moves count changes step by step on screen.
 */
package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class ProgressUpdateListener2 implements ValueAnimator.AnimatorUpdateListener {
    public final CareerGame18 game;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        game.movesText.setText(animation.getAnimatedValue().toString());
    }

    public ProgressUpdateListener2(CareerGame18 game) {
        this.game = game;
    }
}
