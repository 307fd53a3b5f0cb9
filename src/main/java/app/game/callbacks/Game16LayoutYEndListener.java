/*
 * When its animator ends, puts the given layout back at y = game.cardStartY1. It then re-enables
 * the pause button and the cards of the DynamicGame16 screen if moveCount is above zero.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class Game16LayoutYEndListener extends AnimatorListenerAdapter
{
    public final DynamicGame16 game;
    public final ConstraintLayout layout;

    public Game16LayoutYEndListener(DynamicGame16 activity, ConstraintLayout constraintLayout)
    {
        super();
        game = activity;
        layout = constraintLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        // ValueAnimator.cancel() also reaches onAnimationEnd, so the layout is set to cardStartY1
        // even if the animation is cut short.
        layout.setY(game.cardStartY1);

        // When moveCount is zero or less, only the position is reset and the controls keep their
        // state.
        if(game.moveCount > 0)
        {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
