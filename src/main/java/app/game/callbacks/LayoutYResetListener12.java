package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * Places the layout exactly at endY when its Y animation ends.
 */
public class LayoutYResetListener12 extends AnimatorListenerAdapter{
    public final DynamicGame12 game;
    public final ConstraintLayout layout;

    public LayoutYResetListener12(DynamicGame12 game, ConstraintLayout layout){
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // endY is read when the animation ends, not when the listener is created, so the latest
        // value is used.
        layout.setY(game.endY);
    }
}
