/*
 * Animator listener for a CareerGame6 screen that, when its animation ends, sets the slot after
 * index to the absolute X targetX.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class CardXShiftListener extends AnimatorListenerAdapter {
    public final CareerGame6 game;
    public final int index;
    public final int targetX;

    public CardXShiftListener(CareerGame6 game, int index, int targetX) {
        this.game = game;
        this.index = index;
        this.targetX = targetX;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The index is offset by one: index 0 moves cardSlots[1], so index may be at most
        // cardSlots.length - 2.
        game.cardSlots[index + 1].setX(targetX);
    }
}
