package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

/**
 * When the animation ends, it puts the next card slot at a fixed X.
 */
public class ShiftXListener extends AnimatorListenerAdapter {
    public final CareerGame8 game;

    public final int index;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index must be below cardSlots.length - 1, or this throws ArrayIndexOutOfBoundsException.
        game.cardSlots[index + 1].setX(x);
    }

    /**
     * Creates a ShiftXListener.
     *
     * @param game The game instance.
     * @param i    Current card index.
     * @param x    X coordinate given to the next card slot.
     */
    public ShiftXListener(CareerGame8 game, int i, int x) {
        this.game = game;
        this.index = i;
        this.x = x;
    }

    public final int x;
}
