package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * Once the animation ends, this moves the card at index itself to y = value. index must be within
 * cardSlots.
 */
public class Game12TileYListener extends AnimatorListenerAdapter
{
    public final DynamicGame12 game;
    public final int index;
    public final int value;

    public Game12TileYListener(DynamicGame12 activity, int i, int dim)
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
