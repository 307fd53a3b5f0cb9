package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

/**
 * On animation end, snaps the layout to the absolute X stored in cardStartX2, whatever value the
 * animation ended on.
 */
public   class SlideLayoutXListener extends AnimatorListenerAdapter {
    public final DynamicGame16 game;
    public final ConstraintLayout layout;
    public SlideLayoutXListener(DynamicGame16 game, ConstraintLayout layout) {
        this.game = game;
        this.layout = layout;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Katmanı hedef X konumuna yerleştiriyoruz
        // Placing the layout at its target X position
        layout.setX(game.cardStartX2);
    }

}
