package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

/**
 * Parks the layout at the first card's Y when the animation ends, then unlocks pause and cards
 * only if moves remain.
 */
public class LayoutYEnableListener3 extends AnimatorListenerAdapter {
	   public final CareerGame6 game;
	   public final ConstraintLayout layout;

	   public LayoutYEnableListener3(CareerGame6 game0, ConstraintLayout layout0) {
	      this.game = game0;
	      this.layout = layout0;
	   }

	   @Override
	   public void onAnimationEnd(Animator animation) {
	      super.onAnimationEnd(animation);
	      layout.setY(game.firstCardY);
	      // With no moves left input stays disabled, even after a cancelled animation.
	      if(game.movesLeft > 0) {
	         game.pauseButton.setEnabled(true);
	         game.setCardsEnabled(true);
	      }

	   }
	}
