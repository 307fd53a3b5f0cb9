/*
 * Animator listener for a CareerGame8 screen that, when its animation ends, places
 * cardSlots[index] at the absolute X targetX.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class ItemXResetListener2 extends AnimatorListenerAdapter {
    public final CareerGame8 game;
    public final int index;
    public final int targetX;

    public ItemXResetListener2(CareerGame8 game, int index, int targetX) {
        this.game = game;
        this.index = index;
        this.targetX = targetX;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The index is used unshifted here, unlike in the CareerGame6 listeners, so any valid
        // cardSlots index works.
        game.cardSlots[index].setX(targetX);
    }
}
