/*
 * When an animation ends, places the layout at the x coordinate held in the game's rewardCooldown
 * field. setX adjusts translationX so the layout's left edge lands there, whatever translation the
 * animation left.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class LayoutXListener extends AnimatorListenerAdapter {
    public final DynamicGame10 game;
    public final ConstraintLayout layout;

    public LayoutXListener(DynamicGame10 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setX(game.rewardCooldown);
    }
}
