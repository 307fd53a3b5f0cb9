/*
 * Shows each frame of a ValueAnimator in CareerGame6's moveText, so the move counter animates
 * through its values.
 */
package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class TextUpdateListenerS implements ValueAnimator.AnimatorUpdateListener {

    public final CareerGame6 game;

    public TextUpdateListenerS(CareerGame6 g) {
        game = g;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is converted with toString, so a float animator would show decimals, such as
        // "2.5".
        game.moveText.setText(animation.getAnimatedValue().toString());
    }
}
