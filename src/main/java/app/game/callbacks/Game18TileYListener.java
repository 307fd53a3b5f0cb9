package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

/**
 * Once the animation ends, this moves the tile at index to y = value. index must be within
 * cardSlots.
 */
public class Game18TileYListener extends AnimatorListenerAdapter
{
    public final DynamicGame18 game;
    public final int index;
    public final int value;

    public Game18TileYListener(DynamicGame18 activity, int i, int dim)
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
        game.cardSlots[index].setY(value);
    }
}
