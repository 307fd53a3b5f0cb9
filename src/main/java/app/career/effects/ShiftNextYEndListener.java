/*
 * Once an animation ends, sets the y of the layout after index in a CareerGame18 to targetY; for
 * example, index 0 moves layout 1.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class ShiftNextYEndListener extends AnimatorListenerAdapter {
    public final CareerGame18 game;
    public final int index;
    public final int targetY;

    public ShiftNextYEndListener(CareerGame18 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index + 1 must lie within cardLayouts, so index can be at most length minus 2.
        game.cardLayouts[index + 1].setY(targetY);
    }
}
