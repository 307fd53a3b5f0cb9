/*
 * Once a card-slot animation ends, sets slot index of a CareerGame6 to exactly targetX, so the
 * slot ends in place even if the animator was cancelled.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class SetXEndListener extends AnimatorListenerAdapter {
    public final CareerGame6 game;
    public final int index;
    public final int targetX;

    public SetXEndListener(CareerGame6 game, int index, int targetX) {
        this.game = game;
        this.index = index;
        this.targetX = targetX;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index must be a valid cardSlots position or this throws.
        game.cardSlots[index].setX(targetX);
    }
}
