/*
 * Once an animation ends, sets card slot index of a CareerGame6 to exactly targetY, which also
 * holds after a cancelled animator.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class SetYOffsetEndListener extends AnimatorListenerAdapter {
    public final CareerGame6 game;
    public final int index;
    public final int targetY;

    public SetYOffsetEndListener(CareerGame6 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }



    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index must lie within cardSlots, or the end callback throws.
        game.cardSlots[index].setY(targetY);
    }
}
