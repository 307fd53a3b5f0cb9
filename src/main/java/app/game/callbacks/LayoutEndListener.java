/*
 * When the animation ends, sets the layout's absolute Y to spareCounter2 and, while moves remain,
 * re-enables DynamicGame8's pause button and cards.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class LayoutEndListener extends AnimatorListenerAdapter {
    public final DynamicGame8 game;
    public final ConstraintLayout layout;

    public LayoutEndListener(DynamicGame8 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // setY adjusts translationY so the view's top lands exactly on spareCounter2, whatever the
        // animator left.
        layout.setY(game.spareCounter2);

        if(game.movesLeft > 0) {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
