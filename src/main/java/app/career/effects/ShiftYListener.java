package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

/**
 * When the animation ends, it puts the next card slot at a fixed Y.
 */
public class ShiftYListener extends AnimatorListenerAdapter {
    public final CareerGame8 game;

    public final int index;
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index must be below cardSlots.length - 1, or this throws ArrayIndexOutOfBoundsException.
        game.cardSlots[index + 1].setY(y);
    }

    /**
     * Creates a ShiftYListener.
     *
     * @param game The game instance.
     * @param i    Current card index.
     * @param y    Y coordinate given to the next card slot.
     */
    public ShiftYListener(CareerGame8 game, int i, int y) {
        this.game = game;
        this.index = i;
        this.y = y;
    }

    public final int y;
}
