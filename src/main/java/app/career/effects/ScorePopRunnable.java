/*
 * Awards one score step on a CareerGame6 screen: when sound is on it plays the pop sound and posts
 * ReleaseSoundTask6A to free the player after 500 ms, then adds pointsGain to both the level score
 * and the running total, shows the new level score and starts the points animation.
 */
package app.career.effects;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class ScorePopRunnable implements Runnable {
    @Override
    public void run() {
        if (game.soundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(game.getApplicationContext(),
                    R.raw.pop_button);
            mediaPlayer.start();
            new Handler().postDelayed(new ReleaseSoundTask6A(game, mediaPlayer), 500);
        }
        game.levelScore = game.levelScore + game.pointsGain;
        game.scoreText.setText(String.valueOf(game.levelScore));
        game.totalPoints = game.totalPoints + game.pointsGain;
        game.addPointsText.startAnimation(game.pointsAnim);
    }

    /**
     * Creates the task for the given game.
     *
     * @param game The game instance.
     */
    public ScorePopRunnable(CareerGame6 game) {
        this.game = game;
    }

    public final CareerGame6 game;
}
