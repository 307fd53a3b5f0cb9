package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

/**
 * Sets the layout's X to game.firstX when the animation ends, which also happens after a
 * cancel.
 */
public class LayoutXSetListener extends AnimatorListenerAdapter {
	   public final CareerGame8 game;
	   public final ConstraintLayout layout;

	   public LayoutXSetListener(CareerGame8 game0, ConstraintLayout layout0) {
	      this.game = game0;
	      this.layout = layout0;
	   }

	   @Override
	   public void onAnimationEnd(Animator animation) {
	      super.onAnimationEnd(animation);
	      layout.setX((float)game.firstX);
	   }
	}
