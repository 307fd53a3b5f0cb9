/*
 * Once an animation ends, moves one card slot to a fixed X position; the animator only decides
 * when this happens.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

public class Game8CardXSetter extends AnimatorListenerAdapter {
    public final CareerGame8 game;
    public final int index;
    public final int value;

    public Game8CardXSetter(CareerGame8 game, int index, int value) {
        this.game = game;
        this.index = index;
        this.value = value;
    }

    /**
     * The slot written is cardSlots[index] itself, so index must lie between zero and the array
     * length minus one.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // İlgili cardSlots X değerini ayarla
        game.cardSlots[index ].setX(value);
    }
}
