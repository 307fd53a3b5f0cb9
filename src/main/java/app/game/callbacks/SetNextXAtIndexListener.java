package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

/**
 * When the animation ends, sets X on the slot after index, cardSlots[index + 1]. So index must be
 * at most the array length minus two.
 */
public class SetNextXAtIndexListener extends AnimatorListenerAdapter {
    public final DynamicGame18 game;
    public final int index;
    public final int targetX;

    public SetNextXAtIndexListener(DynamicGame18 game, int index, int targetX) {
        this.game = game;
        this.index = index;
        this.targetX = targetX;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        game.cardSlots[index + 1].setX(targetX);
    }
}
