/*
 * Places the card after index in the DynamicGame10 screen's cardLayouts at x = value when its
 * animator ends; index + 1 must be a valid index into cardLayouts.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class Game10TileXNextListener extends AnimatorListenerAdapter
{
    public final DynamicGame10 game;
    public final int index;
    public final int value;

    public Game10TileXNextListener(DynamicGame10 activity, int i, int dim)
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
        // For index 2 this moves cardLayouts[3], not cardLayouts[2].
        game.cardLayouts[index+1].setX(value);
    }
}
