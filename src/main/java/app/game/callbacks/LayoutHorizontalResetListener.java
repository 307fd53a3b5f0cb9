package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

/**
 * When the animation ends, moves the layout's left edge to cardStartX1. The value is read at that
 * moment, not at construction.
 */
public class LayoutHorizontalResetListener extends AnimatorListenerAdapter {
    public final DynamicGame16 activity;
    public final ConstraintLayout layout;

    public LayoutHorizontalResetListener(DynamicGame16 activity, ConstraintLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setX(activity.cardStartX1);
    }
}
