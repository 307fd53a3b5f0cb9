/*
 * Once an animation ends, sets card slot index of a CareerGame8 to exactly targetY, so the final
 * position does not depend on where the animator stopped.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class SetYEndListener extends AnimatorListenerAdapter {
    public final CareerGame8 game;
    public final int index;
    public final int targetY;

    public SetYEndListener(CareerGame8 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }


    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index must be a valid cardSlots position or this throws.
        game.cardSlots[index].setY(targetY);
    }
}
