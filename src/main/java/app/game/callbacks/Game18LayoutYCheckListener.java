/*
 * When its animator ends or is cancelled, sets the given layout to y = game.spareCounterC. It then
 * re-enables the pause button and the cards of the DynamicGame18 screen if remainingMoves is above
 * zero.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class Game18LayoutYCheckListener extends AnimatorListenerAdapter
{
    public final DynamicGame18 game;
    public final ConstraintLayout layout;

    public Game18LayoutYCheckListener(DynamicGame18 activity, ConstraintLayout constraintLayout)
    {
        super();
        game = activity;
        layout = constraintLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        layout.setY(game.spareCounterC);

        // When remainingMoves is zero or less, only the position is reset.
        if(game.remainingMoves > 0)
        {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
