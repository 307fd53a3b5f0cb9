/*
 * Once an animation ends, sets the X of cardLayouts[index] on CareerGame12 to the stored value,
 * pinning the layout exactly at its final position.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class CardSlotXListener extends AnimatorListenerAdapter {

    public final CareerGame12 game;
    public final int index;
    public final int value;

    public CardSlotXListener(CareerGame12 g, int idx, int val) {
        game = g;
        index = idx;
        value = val;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index must lie within cardLayouts, or an ArrayIndexOutOfBoundsException is thrown.
        game.cardLayouts[index].setX(value);
    }
}
