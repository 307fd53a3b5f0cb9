/*
 * Sets cardLayouts[index] of a CareerGame16 to the Y position targetY when the animation ends,
 * which Android also reports after a cancel, so the card never stays midway.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class ItemYResetListener extends AnimatorListenerAdapter {
	   public final CareerGame16 game;
	   public final int index;
	   public final int targetY;

	   public ItemYResetListener(CareerGame16 game0, int i, int t) {
	      this.game = game0;
	      this.index = i;
	      this.targetY = t;
	   }

	   @Override
	   public void onAnimationEnd(Animator animation) {
	      super.onAnimationEnd(animation);
	      game.cardLayouts[index].setY((float)targetY);
	   }
	}
