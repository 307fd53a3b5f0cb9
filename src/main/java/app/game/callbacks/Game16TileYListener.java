/*
 * Sets cardLayouts[index] itself of the DynamicGame16 screen to y = value when its animator ends
 * or is cancelled. index must be a valid index into cardLayouts.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class Game16TileYListener extends AnimatorListenerAdapter
{
    public final DynamicGame16 game;
    public final int index;
    public final int value;

    public Game16TileYListener(DynamicGame16 activity, int i, int dim)
    {
        super();
        game = activity;
        index = i;
        value = dim;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        game.cardLayouts[index].setY(value);
    }
}
