/*
 * Clears both selection highlights in a CareerGame12 after a pair check and decides whether play
 * resumes, based on rewardMode and on the moves remaining.
 */
package app.career.effects;

import android.view.View;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class StateCheckTask2 implements Runnable {
	   public final CareerGame12 game;

	   public StateCheckTask2(CareerGame12 game0) {
	      this.game = game0;
	   }

	   @Override
	   public void run() {
	      game.firstSelectedLayout.setVisibility(View.INVISIBLE);
	      game.secondSelectedLayout.setVisibility(View.INVISIBLE);
	      if((game.rewardMode == 0 || game.rewardMode == 1) && game.movesLeft > 0) {
	         game.setCardsEnabled(true);
	         game.pauseButton.setEnabled(true);
	      } else if(game.rewardMode == 2 && game.movesLeft > 0) {
	         // In mode 2 with more than two cards left, the cards are reshuffled and the controls
	         // are left as they are; with two or fewer cards, play simply resumes.
	         if(game.shuffledCardLayouts.size() > 2) {
	            CareerGame12.shuffleAndAnimateCards(game, game.modeTwoValue);
	            return;
	         }

	         game.setCardsEnabled(true);
	         game.pauseButton.setEnabled(true);
	      }

	   }
	}
