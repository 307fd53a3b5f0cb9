package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * Once the animation ends, this moves the card at index itself to x = value. index must be within
 * cardSlots.
 */
public class Game12TileXListener extends AnimatorListenerAdapter
{
    public final DynamicGame12 game;
    public final int index;
    public final int value;

    public Game12TileXListener(DynamicGame12 activity, int i, int dim)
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
        game.cardSlots[index].setX(value);
    }
}
