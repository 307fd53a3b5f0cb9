/*
 * Moves one CareerGame12 card layout, chosen by index, to a fixed X when the animation it listens
 * to ends.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class TileXSetter extends AnimatorListenerAdapter {
    public final CareerGame12 game;
    public final int index;
    public final int value;

    public TileXSetter(CareerGame12 game, int index, int value) {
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
