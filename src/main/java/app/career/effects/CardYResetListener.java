/*
 * Animator listener for a CareerGame18 screen that, once its animation ends, sets the Y of the
 * card layout at index to targetY. Unlike CardXResetListener, it does not shift the index by one.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class CardYResetListener extends AnimatorListenerAdapter {
    public final CareerGame18 game;
    public final int index;
    public final int targetY;

    public CardYResetListener(CareerGame18 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Uses index as given, so it must be a valid index into cardLayouts.
        game.cardLayouts[index].setY(targetY);
    }
}
