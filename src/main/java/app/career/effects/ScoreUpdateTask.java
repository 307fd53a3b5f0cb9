package app.career.effects;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

// Plays the pop sound and adds the match points to the score
public class ScoreUpdateTask implements Runnable {
    public final CareerGame8 game;

    @Override
    public void run() {

        if (game.soundEnabled) {
            MediaPlayer player = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            player.start();
            // The player is released 500 ms after playback starts.
            new Handler().postDelayed(new ReleaseSoundTask8B(game, player), 500);
        }

        // totalPoints and matchCount both grow by pointsPerMatch, and only totalPoints is shown.
        game.totalPoints += game.pointsPerMatch;
        game.scoreText.setText(String.valueOf(game.totalPoints));
        game.matchCount += game.pointsPerMatch;
        game.addPointsText.startAnimation(game.pointsAnimation);


    }

    public ScoreUpdateTask(CareerGame8 game) {
        this.game = game;
    }
}
