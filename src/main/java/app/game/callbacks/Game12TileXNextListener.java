package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * Once the animation ends, this moves the card after index to x = value. index + 1 must be a valid
 * index into cardSlots.
 */
public class Game12TileXNextListener extends AnimatorListenerAdapter
{
    public final DynamicGame12 game;
    public final int index;
    public final int value;

    public Game12TileXNextListener(DynamicGame12 activity, int i, int dim)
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
        // Moves the card at index + 1, not the one at index.
        game.cardSlots[index+1].setX(value);
    }
}
