/*
 * When its animation ends, this listener sets the layout's on-screen Y to the value in the
 * CareerGame12 field animDelayB. That value is read at the end of the animation, not when the
 * listener is built.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class LayoutYCameraResetListener extends AnimatorListenerAdapter {
    public final ConstraintLayout layout;
    public final CareerGame12 game;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setY(game.animDelayB);
    }

    public LayoutYCameraResetListener(CareerGame12 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }
}
