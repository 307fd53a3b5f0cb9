/*
 * Runnable that unlocks the pause button and the cards of a CareerGame12 again, but only while at
 * least one move is left.
 */
package app.career.effects;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class EnableNextTask implements Runnable {
	   public final CareerGame12 game;

	   public EnableNextTask(CareerGame12 game0) {
	      this.game = game0;
	   }

	   @Override
	   public void run() {
	      if(game.movesLeft > 0) {
	         game.pauseButton.setEnabled(true);
	         game.setCardsEnabled(true);
	      }

	   }
	}
