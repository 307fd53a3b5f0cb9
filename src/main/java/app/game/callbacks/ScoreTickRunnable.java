/*
 * Awards one match in DynamicGame6. When volumeOn is set, it plays a pop sound and posts
 * Game6SoundReleaser with the player 500 ms later. It then adds pointsPerMatch to both running
 * totals, shows earnedPoints and starts the points animation.
 */
package app.game.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class ScoreTickRunnable implements Runnable {
    public final DynamicGame6 game;

    public ScoreTickRunnable(DynamicGame6 game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.volumeOn) {
            final MediaPlayer mp = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            mp.start();
            new Handler().postDelayed(new Game6SoundReleaser(game, mp), 500);
        }
        // Example: earnedPoints 30 and pointsPerMatch 10 show 40. totalScore grows by the same 10.
        game.earnedPoints += game.pointsPerMatch;
        game.scoreText.setText(String.valueOf(game.earnedPoints));
        game.totalScore += game.pointsPerMatch;
        game.addPointsText.startAnimation(game.pointsAnim);
    }
}
