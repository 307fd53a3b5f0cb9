/*
 * Animator listener that, when its animation ends or is cancelled, moves the given
 * ConstraintLayout to the X position held in the DynamicGame8's spareCounter3.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class LayoutXEndListener extends AnimatorListenerAdapter {
    public final DynamicGame8 activity;
    public final ConstraintLayout layout;
    public LayoutXEndListener(DynamicGame8 activity, ConstraintLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // spareCounter3 is read at end time, not at construction, so changes made during the
        // animation take effect.
        layout.setX(activity.spareCounter3);
    }
}
