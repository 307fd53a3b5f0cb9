package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

/**
 * On animation end, moves the layout back to activity.firstY. Input is re-enabled only while
 * moves remain, so a finished game stays locked.
 */
public class LayoutYEndListener extends AnimatorListenerAdapter {
    public final DynamicGame6 activity;
    public final ConstraintLayout layout;
    public LayoutYEndListener(DynamicGame6 activity, ConstraintLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setY(activity.firstY);
        if (activity.remainingMoves > 0) {
            activity.pauseButton.setEnabled(true);
            activity.setCardsEnabled(true);
        }
    }
}
