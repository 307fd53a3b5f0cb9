package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * Places the layout exactly at endX when its X animation ends.
 */
public class LayoutXResetListener extends AnimatorListenerAdapter {
    public final DynamicGame12 game;
    public final ConstraintLayout layout;

    public LayoutXResetListener(DynamicGame12 game, ConstraintLayout layout){
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // endX is read when the animation ends, not when the listener is created, so the latest
        // value is used.
        layout.setX(game.endX);
    }
}
