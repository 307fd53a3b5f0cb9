/*
 * When an animation ends, sets the x of the board slot after the stored index to the stored
 * offset. Example: index 3 and offset 120 move boardSlots[4] to x 120. Index must be at most
 * length minus 2.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class PositionXListener extends AnimatorListenerAdapter {
    public final DynamicGame8 game;
    public final int index;
    public final int offset;

    public PositionXListener(DynamicGame8 game, int index, int offset) {
        this.game = game;
        this.index = index;
        this.offset = offset;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        game.boardSlots[index + 1].setX(offset);
    }
}
