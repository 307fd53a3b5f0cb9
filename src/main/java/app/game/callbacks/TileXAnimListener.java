/*
 * When the animation ends, sets cardContainers[index] exactly to targetX, so the final position
 * does not depend on the last animated value. Index must be within the array.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class TileXAnimListener extends AnimatorListenerAdapter {
    public final int index;
    public final int targetX;
    public final DynamicGame6 game;

    public TileXAnimListener(DynamicGame6 game, int index, int targetX) {
        this.game = game;
        this.index = index;
        this.targetX = targetX;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        game.cardContainers[index].setX(targetX);
    }
}
