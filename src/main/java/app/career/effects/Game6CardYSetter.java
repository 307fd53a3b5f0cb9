/*
 * Once an animation ends, moves one card slot to a fixed Y position; the animator only decides
 * when this happens.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class Game6CardYSetter extends AnimatorListenerAdapter {
    public final CareerGame6 game;
    public final int index;
    public final int value;

    public Game6CardYSetter(CareerGame6 game, int index, int value) {
        this.game = game;
        this.index = index;
        this.value = value;
    }

    /**
     * The slot written is cardSlots[index + 1], so index must be at most the array length minus
     * two.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // İlgili cardSlots Y değerini ayarla
        game.cardSlots[index + 1].setY(value);
    }
}
