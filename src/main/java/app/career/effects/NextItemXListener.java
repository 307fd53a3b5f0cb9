package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

/**
 * Positions the card after index, so index must stay below cardLayouts.length - 1 when the animation
 * ends.
 */
public class NextItemXListener extends AnimatorListenerAdapter {
	   public final CareerGame18 game;
	   public final int index;
	   public final int targetX;

	   public NextItemXListener(CareerGame18 game0, int i, int targetX0) {
	      this.game = game0;
	      this.index = i;
	      this.targetX = targetX0;
	   }

	   @Override
	   public void onAnimationEnd(Animator animation) {
	      super.onAnimationEnd(animation);
	      game.cardLayouts[index + 1].setX((float)targetX);
	   }
	}
