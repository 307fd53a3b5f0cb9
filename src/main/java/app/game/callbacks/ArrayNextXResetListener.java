package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

/**
 * Listener that positions the card after index, so index must be at most cardSlots.length - 2.
 * Sets absolute X when the animation ends or is cancelled.
 */
public class ArrayNextXResetListener extends AnimatorListenerAdapter {
    public final DynamicGame18 activity;
    public final int index;
    public final int value;
    public ArrayNextXResetListener(DynamicGame18 activity, int index, int value) {
        this.activity = activity;
        this.index = index;
        this.value = value;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.cardSlots[index + 1].setX(value);
    }
}
