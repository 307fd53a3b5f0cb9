/*
 * Animator listener for a CareerGame6 that, once the animation ends (also after a cancel), pins
 * cardSlots[index] at targetX, so the card ends exactly there whatever the animator last wrote.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class ItemXResetListener extends AnimatorListenerAdapter {
	   public final CareerGame6 game;
	   public final int index;
	   public final int targetX;

	   public ItemXResetListener(CareerGame6 game0, int i, int targetX0) {
	      this.game = game0;
	      this.index = i;
	      this.targetX = targetX0;
	   }

	   @Override
	   public void onAnimationEnd(Animator animation) {
	      super.onAnimationEnd(animation);
	      game.cardSlots[index].setX((float)targetX);
	   }
	}
