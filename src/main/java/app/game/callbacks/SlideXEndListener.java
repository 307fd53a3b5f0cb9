/*
 * Ends a horizontal slide by setting the layout's X to game.hintCount once the animator finishes,
 * so the layout rests at that value whatever the animation last drew.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class SlideXEndListener extends AnimatorListenerAdapter {
    public final DynamicGame10 game;
    public final ConstraintLayout layout;
    public SlideXEndListener(DynamicGame10 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setX(game.hintCount);
    }
}
