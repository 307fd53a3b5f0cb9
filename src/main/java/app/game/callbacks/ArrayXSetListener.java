/*
 * Animator listener that, once its animation ends, sets the card slot at index in a DynamicGame18
 * to the absolute X value given at construction.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class ArrayXSetListener extends AnimatorListenerAdapter {
    public final DynamicGame18 activity;
    public final int index;
    public final int value;
    public ArrayXSetListener(DynamicGame18 activity, int index, int value) {
        this.activity = activity;
        this.index = index;
        this.value = value;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index is used as is, so it must lie within cardSlots; cancel also reaches here because
        // Animator.cancel ends the animation.
        activity.cardSlots[index].setX(value);
    }
}
