/*
 * When an animation ends, moves DynamicGame6's cardContainers[index + 1], the slot after index, to
 * absolute Y targetY.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class SetNextYListener extends AnimatorListenerAdapter {
    public final DynamicGame6 game;
    public final int index;
    public final int targetY;

    public SetNextYListener(DynamicGame6 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index must be at most the array length minus two, or this throws
        // ArrayIndexOutOfBoundsException.
        game.cardContainers[index + 1].setY(targetY);
    }
}
