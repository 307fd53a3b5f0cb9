/*
 * When the animation ends, places the card slot after index at targetY. The final vertical
 * position is set explicitly, so the slot lands exactly there however the animation finished.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class NextTileYAnimListener extends AnimatorListenerAdapter {
    public final int targetY;
    public final int index;
    public final DynamicGame18 game;

    public NextTileYAnimListener(DynamicGame18 game, int index, int targetY) {
        this.game = game;
        this.index = index;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // AnimatorListenerAdapter methods are empty, so the super call adds no behaviour.
        super.onAnimationEnd(animation);
        // Offset by one, so index must be at most cardSlots.length - 2.
        game.cardSlots[index + 1].setY(targetY);
    }
}
