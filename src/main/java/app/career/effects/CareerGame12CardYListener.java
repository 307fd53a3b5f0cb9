/*
 * Animator listener that, when the animation ends, sets the card layout at index in a CareerGame12
 * to the fixed y position given at construction.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class CareerGame12CardYListener extends AnimatorListenerAdapter {
    public final CareerGame12 game;
    public final int index;
    public final int position;

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // onAnimationEnd also runs after a cancel, so the layout lands on position either way.
        game.cardLayouts[index].setY(position);
    }

    public CareerGame12CardYListener(CareerGame12 game, int index, int position) {
        this.game = game;
        this.index = index;
        this.position = position;
    }
}
