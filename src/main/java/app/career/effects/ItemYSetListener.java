/*
 * Snaps cardSlots[index] of a CareerGame6 to targetY when its animation ends, keeping the slot's
 * final vertical position exact even if the animator was cancelled.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class ItemYSetListener extends AnimatorListenerAdapter {
	   public final CareerGame6 game;
	   public final int index;
	   public final int targetY;

	   public ItemYSetListener(CareerGame6 game0, int i, int targetY0) {
	      this.game = game0;
	      this.index = i;
	      this.targetY = targetY0;
	   }

	   @Override
	   public void onAnimationEnd(Animator animation) {
	      super.onAnimationEnd(animation);
	      game.cardSlots[index].setY((float)targetY);
	   }
	}
