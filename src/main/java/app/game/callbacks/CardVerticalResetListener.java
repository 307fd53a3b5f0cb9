/*
 * When a DynamicGame10 card animation ends, pins cardLayouts[index] to the absolute y given at
 * construction. setY adjusts translationY, so even a cancelled animation finishes exactly at y.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class CardVerticalResetListener extends AnimatorListenerAdapter {
    public final DynamicGame10 activity;
    public final int index;
    public final int y;

    public CardVerticalResetListener(DynamicGame10 activity, int index, int y) {
        this.activity = activity;
        this.index = index;
        this.y = y;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.cardLayouts[index].setY(y);
    }
}
