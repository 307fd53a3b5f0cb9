/*
 * Shows each frame of a running ValueAnimator in CareerGame6's scoreText, so a count animates
 * through its values.
 */
package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class TextUpdateListenerR implements ValueAnimator.AnimatorUpdateListener {

    public final CareerGame6 game;

    public TextUpdateListenerR(CareerGame6 g) {
        game = g;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // toString prints the boxed value, so an int animator shows "42".
        game.scoreText.setText(animation.getAnimatedValue().toString());
    }
}
