/*
 * Once an animation ends, places the layout at the Y held in animStepB on CareerGame12.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class LayoutYEnableListener extends AnimatorListenerAdapter {

    public final CareerGame12 game;
    public final ConstraintLayout layout;

    public LayoutYEnableListener(CareerGame12 g, ConstraintLayout l) {
        game = g;
        layout = l;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setY(game.animStepB);
        // The pause button and cards are unlocked only if moves remain. At zero they stay locked.
        if (game.movesLeft > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
