/*
 * When an animation ends, places the card slot at index at targetY, so the view ends exactly at
 * that position. index must lie within cardSlots, or onAnimationEnd throws
 * ArrayIndexOutOfBoundsException.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class CareerGame8DropListener extends AnimatorListenerAdapter {

    public final CareerGame8 game;
    public final int index;
    public final int targetY;

    public CareerGame8DropListener(CareerGame8 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.game.cardSlots[this.index].setY(this.targetY);
    }
}
