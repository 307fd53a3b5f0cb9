package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class LayoutXAltListener extends AnimatorListenerAdapter {
    public final CareerGame18 game;
    public final ConstraintLayout layout;

    public LayoutXAltListener(CareerGame18 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Pins X to the first card's X at the end; Android also calls this after a cancel, so the layout
        // still lands there.
        layout.setX(game.firstX);
    }
}
