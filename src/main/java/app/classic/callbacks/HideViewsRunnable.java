/*
 * Hides the two selected card layouts and, only while movesLeft is above zero, gives back card
 * taps and the pause button; at zero both stay disabled.
 */
package app.classic.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

public class HideViewsRunnable implements Runnable{
    public final ClassicGame18 game;

    public HideViewsRunnable(ClassicGame18 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.firstCardLayout.setVisibility(View.INVISIBLE);
        game.secondCardLayout.setVisibility(View.INVISIBLE);
        if ( game.movesLeft>0){
            game.setCardsEnabled(true);
            game.pauseButton.setEnabled(true);
        }
    }
}
