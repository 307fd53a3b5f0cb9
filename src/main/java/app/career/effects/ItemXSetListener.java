/*
 * Writes targetX into the X of the CareerGame18 card at cardLayouts[index] when its animation
 * ends, so an animation stopped early still leaves the card at its target.
 */
package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class ItemXSetListener extends AnimatorListenerAdapter {
	   public final CareerGame18 game;
	   public final int index;
	   public final int targetX;

	   public ItemXSetListener(CareerGame18 game0, int i, int x) {
	      this.game = game0;
	      this.index = i;
	      this.targetX = x;
	   }

	   @Override
	   public void onAnimationEnd(Animator animation) {
	      super.onAnimationEnd(animation);
	      game.cardLayouts[index].setX((float)targetX);
	   }
	}
