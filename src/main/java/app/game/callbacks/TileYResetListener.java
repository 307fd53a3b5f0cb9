/*
 * When the animation ends, sets cardContainers[index] exactly to targetY, captured at
 * construction. This fixes the card's resting vertical position even if the animator was
 * cancelled.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class TileYResetListener extends AnimatorListenerAdapter {
    public final int targetY;
    public final int index;
    public final DynamicGame6 game;

    public TileYResetListener(DynamicGame6 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        game.cardContainers[index].setY(targetY);
    }
}
