/*
 * Animator listener for a CareerGame18 screen that, once its animation ends, places the card
 * layout at index + 1 at the absolute X targetX, so the card ends exactly there whatever
 * translation the animation left.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class CardXResetListener extends AnimatorListenerAdapter {
    public final CareerGame18 game;
    public final int index;
    public final int targetX;

    public CardXResetListener(CareerGame18 game, int index, int targetX) {
        this.game = game;
        this.index = index;
        this.targetX = targetX;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Reads cardLayouts[index + 1], so index must be at most cardLayouts.length - 2.
        game.cardLayouts[index + 1].setX(targetX);
    }
}
