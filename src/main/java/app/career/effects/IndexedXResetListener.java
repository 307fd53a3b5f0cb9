/*
 * When a card's move animation ends, this listener snaps the CareerGame10 card slot at index to
 * targetX. The final position is then exact, whatever value the animator left behind.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class IndexedXResetListener extends AnimatorListenerAdapter {
    public final int index, targetX;
    public final CareerGame10 game;

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // setX changes the view's translation so that its on-screen X equals targetX; index must
        // be within cardSlots.
        game.cardSlots[index].setX(targetX);
    }

    public IndexedXResetListener(CareerGame10 game, int index, int targetX) {
        this.game = game;
        this.index = index;
        this.targetX = targetX;
    }
}
