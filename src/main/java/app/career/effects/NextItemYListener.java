package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

/**
 * Snaps the card view after index to targetY on animation end; index + 1 must be within cardLayouts.
 */
public class NextItemYListener extends AnimatorListenerAdapter {
	   public final CareerGame18 game;
	   public final int index;
	   public final int targetY;

	   public NextItemYListener(CareerGame18 game0, int i, int y) {
	      this.game = game0;
	      this.index = i;
	      this.targetY = y;
	   }

	   @Override
	   public void onAnimationEnd(Animator animation) {
	      super.onAnimationEnd(animation);
	      game.cardLayouts[index + 1].setY((float)targetY);
	   }
	}
