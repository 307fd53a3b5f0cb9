/*
 * Animator listener that, when the animation ends, sets the card slot at index in a CareerGame10
 * to the fixed x position given at construction.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class CareerGame10CardXListener extends AnimatorListenerAdapter {
    public final CareerGame10 game;
    public final int index;
    public final int position;

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // onAnimationEnd also runs after a cancel, so the slot lands on position either way.
        game.cardSlots[index].setX(position);
    }

    public CareerGame10CardXListener(CareerGame10 game, int index, int position) {
        this.game = game;
        this.index = index;
        this.position = position;
    }
}
