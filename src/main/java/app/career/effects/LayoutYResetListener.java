package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

/**
 * Puts the layout at the first card's stored Y (firstY) when its move ends, and returns input
 * only while moves remain.
 */
public class LayoutYResetListener extends AnimatorListenerAdapter {
    public final ConstraintLayout layout;
    public final CareerGame10 game;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setY(game.firstY);
        if (game.movesLeft > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }

    public LayoutYResetListener(CareerGame10 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }
}
