/*
 * Moves one CareerGame16 card layout, chosen by index, to a fixed X when the animation it listens
 * to ends.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class CardXPlacer extends AnimatorListenerAdapter {
    public final CareerGame16 game;
    public final int index;
    public final int value;

    public CardXPlacer(CareerGame16 game, int index, int value) {
        this.game = game;
        this.index = index;
        this.value = value;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls this after a cancel, so the card still lands at value.
        game.cardLayouts[index].setX(value);
    }
}
