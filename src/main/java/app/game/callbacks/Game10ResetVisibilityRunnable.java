/*
 * Hides both selected-card layouts, then gives control back to the player if moves are left. Modes
 * 0 and 1 enable the cards and the pause button directly. Mode 2 instead rearranges the cards with
 * an animation while more than two remain, and enables them directly once two or fewer are left.
 */
package app.game.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class Game10ResetVisibilityRunnable implements Runnable
{
    public final DynamicGame10 game;

    public Game10ResetVisibilityRunnable(DynamicGame10 activity)
    {
        game = activity;
    }

    @Override
    public void run()
    {
        // Both layouts are hidden for every modeType, including a value outside 0 to 2, which then
        // skips all of the branches below.
        game.firstSelectedLayout.setVisibility(View.INVISIBLE);
        game.secondSelectedLayout.setVisibility(View.INVISIBLE);

        if(game.modeType == 0)
        {
            if(game.movesLeft > 0)
            {
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        }
        else if(game.modeType == 1)
        {
            if(game.movesLeft > 0)
            {
                game.setCardsEnabled(true);
                game.pauseButton.setEnabled(true);
            }
        }
        else if(game.modeType == 2)
        {
            if(game.movesLeft > 0)
            {
                // Mode 2 rearranges the cards while more than two are left
                if(game.cardLayoutList.size() > 2)
                {
                    DynamicGame10.arrangeCardsWithAnimation(game, game.modeTwoParam);
                }
                else
                {
                    game.setCardsEnabled(true);
                    game.pauseButton.setEnabled(true);
                }
            }
        }
    }
}
