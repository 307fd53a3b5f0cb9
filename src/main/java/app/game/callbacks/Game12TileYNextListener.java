package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * Once the animation ends, this moves the card after index to y = value. index + 1 must be within
 * cardSlots.
 */
public class Game12TileYNextListener extends AnimatorListenerAdapter
{
    public final DynamicGame12 game;
    public final int index;
    public final int value;

    public Game12TileYNextListener(DynamicGame12 activity, int i, int dim)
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
        game.cardSlots[index+1].setY(value);
    }
}
