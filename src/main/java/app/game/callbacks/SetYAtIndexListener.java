/*
 * Acts on DynamicGame18's slot at index itself, unlike SetNextXAtIndexListener, which uses index +
 * 1.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

/**
 * When the animation ends, pins cardSlots[index] at targetY as its final absolute Y position.
 */
public class SetYAtIndexListener extends AnimatorListenerAdapter {
    public final DynamicGame18 game;
    public final int index;
    public final int targetY;

    public SetYAtIndexListener(DynamicGame18 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // setY overwrites whatever translationY the animation left; index must lie within
        // cardSlots, or this throws ArrayIndexOutOfBoundsException.
        game.cardSlots[index].setY(targetY);
    }
}
