/*
 * Runnable that credits ClassicGame10 with one scoring step. It optionally plays a short pop
 * sound, adds gridSize to both earnedPoints and zeroCounter, shows the new score and plays the
 * points animation.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

public class ClassicGame10ScoreTask implements Runnable {
    public final ClassicGame10 game;

    public ClassicGame10ScoreTask(ClassicGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (this.game.volumeOn) {
            MediaPlayer pointSound = MediaPlayer.create(this.game.getApplicationContext(), R.raw.pop_button);
            pointSound.start();
            // The player goes to PlayerReleaser10B after 500 ms, so each call creates its own
            // MediaPlayer.
            new Handler().postDelayed(new PlayerReleaser10B(this.game, pointSound), 500L);
        }

        // With gridSize 10 and earnedPoints 30, the score shown becomes 40.
        this.game.earnedPoints = this.game.earnedPoints + this.game.gridSize;
        this.game.scoreText.setText(String.valueOf(this.game.earnedPoints));
        this.game.zeroCounter += this.game.gridSize;
        this.game.addPointsText.startAnimation(this.game.pointsAnim);
    }
}
