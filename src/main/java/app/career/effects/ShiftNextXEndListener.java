/*
 * Once an animation ends, sets the x of the slot after index in a CareerGame8 to targetX; for
 * example, index 3 moves slot 4.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class ShiftNextXEndListener extends AnimatorListenerAdapter {
    public final CareerGame8 game;
    public final int index;
    public final int targetX;

    public ShiftNextXEndListener(CareerGame8 game, int index, int targetX) {
        this.game = game;
        this.index = index;
        this.targetX = targetX;
    }



    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index + 1 must lie within cardSlots, so index can be at most length minus 2.
        game.cardSlots[index + 1].setX(targetX);
    }
}
