/*
 * When an animation ends, moves the given layout to the game's animStepA X position. The layout
 * therefore finishes at that fixed horizontal position wherever the animation left it.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class XResetListener extends AnimatorListenerAdapter {
    public final CareerGame12 game;
    public final ConstraintLayout layout;
    public XResetListener(CareerGame12 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setX(game.animStepA);
    }
}
