/*
 * Rewards one match on the DynamicGame10 screen: plays a pop sound if sound is on, adds
 * pointsPerMatch to both pointsReward and pendingReward, shows the new total in scoreText and
 * starts the points animation.
 */
package app.game.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class Game10ScoreUpdateRunnable implements Runnable
{
    public final DynamicGame10 game;

    public Game10ScoreUpdateRunnable(DynamicGame10 activity)
    {
        game = activity;
    }

    @Override
    public void run()
    {
        if(game.soundEnabled)
        {
            MediaPlayer player = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            player.start();

            Handler handler = new Handler();
            // The player is released 500 ms later by a PlayerReleaseRunnable2 posted on this
            // thread's Handler.
            handler.postDelayed(new PlayerReleaseRunnable2(game, player), 500);
        }

        // The compound assignment stores the new total and also yields it; for example, 40 plus 10
        // shows 50.
        int pointsReward = game.pointsReward += game.pointsPerMatch;
        game.scoreText.setText(String.valueOf(pointsReward));

        game.pendingReward += game.pointsPerMatch;
        game.addPointsText.startAnimation(game.pointsAnim);
    }
}
