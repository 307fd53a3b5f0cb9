/*
 * Re-enables the pause button and the cards of the DynamicGame10 screen when run, but only while
 * movesLeft is above zero; at zero or below, nothing changes.
 */
package app.game.callbacks;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class Game10CheckEnableRunnable implements Runnable
{
    public final DynamicGame10 game;

    public Game10CheckEnableRunnable(DynamicGame10 activity)
    {
        game = activity;
    }

    @Override
    public void run()
    {
        if(game.movesLeft > 0)
        {
            game.pauseButton.setEnabled(true);
            game.setCardsEnabled(true);
        }
    }
}
