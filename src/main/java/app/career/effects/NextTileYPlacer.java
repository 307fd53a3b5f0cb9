/*
 * Sets Y of the CareerGame12 card layout just after the stored index once the watched animation
 * ends.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class NextTileYPlacer extends AnimatorListenerAdapter {
    public final CareerGame12 game;
    public final int index;
    public final int value;

    public NextTileYPlacer(CareerGame12 game, int index, int value) {
        this.game = game;
        this.index = index;
        this.value = value;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // For index 3 the layout at position 4 moves; index + 1 must be inside cardLayouts.
        game.cardLayouts[index + 1].setY(value);
    }
}
