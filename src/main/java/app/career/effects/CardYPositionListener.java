/*
 * Once an animation ends, sets the Y of a card slot on CareerGame10 to the stored value, giving an
 * exact final position.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class CardYPositionListener extends AnimatorListenerAdapter {

    public final CareerGame10 game;
    public final int index;
    public final int value;

    public CardYPositionListener(CareerGame10 g, int idx, int val) {
        game = g;
        index = idx;
        value = val;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Here too the slot is offset by one from index, so index 2 sets cardSlots[3], and the
        // array must have at least index + 2 entries.
        game.cardSlots[index + 1].setY(value);
    }
}
