/*
 * When the animation ends, sets boardSlots[index] exactly to targetY. This also runs after a
 * cancel, so the slot still lands on its target. Index must be within the array.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class TileYAnimListener extends AnimatorListenerAdapter {
    public final int targetY;
    public final int index;
    public final DynamicGame8 game;

    public TileYAnimListener(DynamicGame8 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        game.boardSlots[index].setY(targetY);
    }
}
