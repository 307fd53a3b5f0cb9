package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class LayoutYEnableListener18 extends AnimatorListenerAdapter {
    public final CareerGame18 game;
    public final ConstraintLayout layout;

    public LayoutYEnableListener18(CareerGame18 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Y goes to the first card's Y; pause and cards unlock only while movesLeft is above
        // zero, otherwise stay disabled.
        layout.setY(game.firstY);
        if (game.movesLeft > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
