package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class LayoutXAltListener6 extends AnimatorListenerAdapter {
    public final CareerGame6 game;
    public final ConstraintLayout layout;

    public LayoutXAltListener6(CareerGame6 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Pins X to the first card's X at the end; Android also calls this after a cancel, so
        // the layout still lands there.
        layout.setX(game.firstCardX);
    }
}
