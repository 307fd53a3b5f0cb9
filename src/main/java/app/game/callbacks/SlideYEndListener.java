/*
 * Ends a vertical slide by setting the layout's Y to game.animationDelay when the animator
 * finishes, so the layout's final position is that value regardless of the last animated frame.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class SlideYEndListener extends AnimatorListenerAdapter {
    public final DynamicGame10 game;
    public final ConstraintLayout layout;
    public SlideYEndListener(DynamicGame10 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setY(game.animationDelay);
    }
}
