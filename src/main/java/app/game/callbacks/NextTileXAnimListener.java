/*
 * When the animation ends, pins the slot after index to targetX. Because of the offset, an index
 * of boardSlots.length - 1 or more throws ArrayIndexOutOfBoundsException.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class NextTileXAnimListener extends AnimatorListenerAdapter {
    public final int targetX;
    public final int index;
    public final DynamicGame8 game;

    public NextTileXAnimListener(DynamicGame8 game, int index, int targetX) {
        this.game = game;
        this.index = index;
        this.targetX = targetX;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Writing the final X here also settles the slot if the animator was cancelled, since
        // onAnimationEnd runs on cancel too.
        game.boardSlots[index + 1].setX(targetX);
    }
}
