/*
 * Each run adds one step of pointsForLevel to both the displayed pointsReward and bonusCounter,
 * replays the points animation, and plays a pop sound when volume is on.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

public class ScoreTickRunnable implements Runnable  {
    public final ClassicGame18 game;

    public ScoreTickRunnable(ClassicGame18 game) {
        this.game = game;
    }

    @Override
    public void run() {

        if (game.volumeOn) {
            MediaPlayer mp = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            mp.start();

            // The player is handed to SoundReleaseTask2 after 500 ms, because releasing it right
            // after start would cut the sound off.
            new Handler().postDelayed(new SoundReleaseTask2(game, mp), 500);
        }
        game.pointsReward += game.pointsForLevel;
        game.scoreText.setText(String.valueOf(game.pointsReward));
        game.bonusCounter += game.pointsForLevel;
        game.addPointsText.startAnimation(game.pointsAnim);
    }
}
