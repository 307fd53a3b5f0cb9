package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

/**
 * On animation end, snaps the layout to the absolute Y stored in cardStartY2, whatever value the
 * animation ended on.
 */
public   class SlideLayoutYListener extends AnimatorListenerAdapter {
   public final DynamicGame16 game;
   public final ConstraintLayout layout;
    public SlideLayoutYListener(DynamicGame16 game, ConstraintLayout layout) {
        this.game = game;
      this.layout = layout;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Katmanı hedef Y konumuna yerleştiriyoruz
        // Placing the layout at its target Y position
       layout.setY(game.cardStartY2);
    }

}
