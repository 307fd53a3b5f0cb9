/*
 * Once an animation ends, sets the layout's Y to the game's bonusValueD field as it stands at that
 * moment, rather than when the listener was created.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class LayoutYResetListener2 extends AnimatorListenerAdapter {

    public final CareerGame16 game;
    public final ConstraintLayout layout;

    public LayoutYResetListener2(CareerGame16 g, ConstraintLayout l) {
        game = g;
        layout = l;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setY(game.bonusValueD);
    }
}
