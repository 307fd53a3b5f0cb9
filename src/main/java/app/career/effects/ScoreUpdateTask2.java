/*
 * Plays a pop sound if soundEnabled, then adds addedPoints to the shown score and to pendingReward
 * and starts the points animation on addPointsText.
 */
package app.career.effects;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

public class ScoreUpdateTask2 implements Runnable {
    public final CareerGame10 game;

    public ScoreUpdateTask2(CareerGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.soundEnabled) {
            MediaPlayer mediaPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            mediaPlayer.start();
            // This Handler binds to the calling thread's Looper, so run needs a thread that has
            // one.
            Handler handler = new Handler();
            handler.postDelayed(new PlayerReleaser(game, mediaPlayer), 500);
        }
        // With pointsBonus 40 and addedPoints 10, the score text shows 50 and pendingReward grows
        // by 10.
        game.pointsBonus = game.pointsBonus + game.addedPoints;
        game.scoreText.setText(String.valueOf(game.pointsBonus));
        game.pendingReward = game.pendingReward + game.addedPoints;
        game.addPointsText.startAnimation(game.pointsAnim);
    }
}
