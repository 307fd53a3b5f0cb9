/*
 * Sets the given layout to x = game.spareCounterD on the DynamicGame18 screen when its animator
 * ends or is cancelled. The value is read at that moment, not when the listener is built.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class Game18LayoutXEndListener extends AnimatorListenerAdapter
{
    public final DynamicGame18 game;
    public final ConstraintLayout layout;

    public Game18LayoutXEndListener(DynamicGame18 activity, ConstraintLayout constraintLayout)
    {
        super();
        game = activity;
        layout = constraintLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        layout.setX(game.spareCounterD);
    }
}
