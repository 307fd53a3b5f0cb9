package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

public class ViewXResetListener extends AnimatorListenerAdapter
{
    public final DynamicGame12 game;
    public final ConstraintLayout layout;
    public ViewXResetListener(DynamicGame12 game, ConstraintLayout view) {
        this.game = game; this.layout = view;
    }
    /**
     * At the end the layout is put back at game.startX, so the next animation starts from the
     * same X.
     */
    @Override public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        layout.setX(game.startX);
    }
}
