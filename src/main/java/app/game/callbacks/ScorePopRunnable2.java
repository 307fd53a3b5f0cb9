/*
 * Rewards a match in DynamicGame18: an optional pop sound, handed to ReleaseEffectRunnable after
 * 500 ms, then the score update and the points animation.
 */
package app.game.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class ScorePopRunnable2 implements Runnable {
    public final DynamicGame18 game;

    public ScorePopRunnable2(DynamicGame18 game) {
        this.game = game;
    }

    public void run() {
        if (game.volumeOn) {
            final MediaPlayer blastPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            blastPlayer.start();
            new Handler().postDelayed(new ReleaseEffectRunnable(game, blastPlayer), 500);
        }

        // pointsGain and tapCount both grow by pointsPerMatch; with 40 points and 10 per match,
        // the text shows 50.
        game.pointsGain += game.pointsPerMatch;
        game.scoreText.setText(String.valueOf(game.pointsGain));
        game.tapCount += game.pointsPerMatch;
        game.addPointsText.startAnimation(game.pointsAnim);
    }
}
