/*
 * When a tile's animator ends, sets boardSlots[index] to the fixed targetY, so the view sits
 * exactly at its target whatever the last animated frame left; index must be a valid slot.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class Game8TileAnimatorListener extends AnimatorListenerAdapter {
    public final int index;
    public final int targetY;
    public final DynamicGame8 game;

    public Game8TileAnimatorListener(DynamicGame8 dynamicGame8, int i, int i2) {
        this.game = dynamicGame8;
        this.index = i;
        this.targetY = i2;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        game.boardSlots[index].setY(targetY);
    }
}
