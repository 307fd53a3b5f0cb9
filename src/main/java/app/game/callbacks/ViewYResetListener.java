/*
 * When an animation ends, snaps the card layout at index in game.cardLayouts to targetY, so the
 * card rests exactly there. This also happens when the animation is cancelled, since cancel also
 * triggers onAnimationEnd.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class ViewYResetListener extends AnimatorListenerAdapter
{
    public final DynamicGame10 game; public final int index; public final int targetY;

    public ViewYResetListener(DynamicGame10 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }

    @Override public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        game.cardLayouts[index].setY(targetY);
    }
}
