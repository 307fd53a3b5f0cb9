package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

/**
 * Once the animation ends, the layout is set to x = game.firstX. Because a cancel also reaches
 * onAnimationEnd, the value holds even if the animation is stopped.
 */
public class Game6LayoutXEndListener extends AnimatorListenerAdapter
{
    public final DynamicGame6 game;
    public final ConstraintLayout layout;

    public Game6LayoutXEndListener(DynamicGame6 activity, ConstraintLayout constraintLayout)
    {
        super();
        game = activity;
        layout = constraintLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        layout.setX(game.firstX);
    }
}
