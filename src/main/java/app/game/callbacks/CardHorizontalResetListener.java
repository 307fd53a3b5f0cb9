/*
 * When a DynamicGame10 card animation ends, pins cardLayouts[index] to the absolute x given at
 * construction. setX adjusts translationX, so even a cancelled animation finishes exactly at x.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class CardHorizontalResetListener extends AnimatorListenerAdapter {
    public final DynamicGame10 activity;
    public final int index;
    public final int x;

    public CardHorizontalResetListener(DynamicGame10 activity, int index, int x) {
        this.activity = activity;
        this.index = index;
        this.x = x;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.cardLayouts[index].setX(x);
    }
}
