/*
 * On each animation frame, writes the animator's current value into the game's moveText, so the
 * move counter counts visibly toward the animator's end value.
 */
package app.career.effects;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class CareerGame12UpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final CareerGame12 game;

    public CareerGame12UpdateListener(CareerGame12 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedValue returns a boxed value; for an int animator, 7 becomes the text 7.
        this.game.moveText.setText(animation.getAnimatedValue().toString());
    }
}
