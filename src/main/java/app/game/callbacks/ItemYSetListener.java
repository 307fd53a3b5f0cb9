/*
 * Animator listener that, once its animation ends, sets the card container at index in a
 * DynamicGame6 to the absolute Y value given at construction.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class ItemYSetListener extends AnimatorListenerAdapter {
    public final DynamicGame6 activity;
    public final int index;
    public final int value;
    public ItemYSetListener(DynamicGame6 activity, int index, int value) {
        this.activity = activity;
        this.index = index;
        this.value = value;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index is used as is, so it must lie within cardContainers; a cancelled animation also
        // lands here, since cancel ends it.
        activity.cardContainers[index].setY(value);
    }
}
