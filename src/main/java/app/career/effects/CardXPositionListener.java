/*
 * Once an animation ends, sets the X of a card slot on CareerGame10 to the stored value, so the
 * slot is placed exactly where the animation aimed.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class CardXPositionListener extends AnimatorListenerAdapter {

    public final CareerGame10 game;
    public final int index;
    public final int value;

    public CardXPositionListener(CareerGame10 g, int idx, int val) {
        game = g;
        index = idx;
        value = val;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The slot used is one past index: index 0 moves cardSlots[1]. index must be below
        // cardSlots.length - 1.
        game.cardSlots[index + 1].setX(value);
    }
}
