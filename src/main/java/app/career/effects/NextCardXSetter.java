/*
 * Sets X of the CareerGame10 card slot just after the stored index once the watched animation
 * ends.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class NextCardXSetter extends AnimatorListenerAdapter {
    public final CareerGame10 game;
    public final int index;
    public final int value;

    public NextCardXSetter(CareerGame10 game, int index, int value) {
        this.game = game;
        this.index = index;
        this.value = value;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // For index 3 the slot at position 4 moves; index + 1 must be inside cardSlots.
        game.cardSlots[index + 1].setX(value);
    }
}
