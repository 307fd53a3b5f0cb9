package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * Once the animation ends, this moves the card after index to x = value. index + 1 must be within
 * cardSlots.
 */
public class Game12TileXNextDelayedListener extends AnimatorListenerAdapter
{
    public final DynamicGame12 game;
    public final int index;
    public final int value;

    public Game12TileXNextDelayedListener(DynamicGame12 activity, int i, int dim)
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
        game.cardSlots[index+1].setX(value);
    }
}
