/*
 * When an animation ends, sets DynamicGame8's boardSlots[index] to absolute X targetX; this is the
 * slot at index itself, not the next one.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class SetXAtIndexListener extends AnimatorListenerAdapter {
    public final DynamicGame8 game;
    public final int index;
    public final int targetX;

    public SetXAtIndexListener(DynamicGame8 game, int index, int targetX) {
        this.game = game;
        this.index = index;
        this.targetX = targetX;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // setX changes translation so the view's left edge lands on targetX; index must lie within
        // boardSlots.
        game.boardSlots[index].setX(targetX);
    }
}
