/*
 * Animator listener that, once its animation ends, sets the card layout at index in a
 * DynamicGame16 to the absolute Y value given at construction.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class ArrayYResetListener extends AnimatorListenerAdapter {
    public final DynamicGame16 activity;
    public final int index;
    public final int value;
    public ArrayYResetListener(DynamicGame16 activity, int index, int value) {
        this.activity = activity;
        this.index = index;
        this.value = value;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index is used as is, so it must lie within cardLayouts; a cancelled animation also lands
        // here, since cancel ends it.
        activity.cardLayouts[index].setY(value);
    }
}
