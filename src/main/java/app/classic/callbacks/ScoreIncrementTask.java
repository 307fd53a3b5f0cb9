/*
 * Awards one match's points in a ClassicGame8 round. It plays a pop sound when sound is enabled,
 * shows earnedPoints raised by pointsPerMatch, adds the same amount to scoreTotal and animates the
 * added-points label.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class ScoreIncrementTask implements Runnable {
    public final ClassicGame8 game;

    public ScoreIncrementTask(ClassicGame8 game) {
        this.game = game;
    }
    @Override
    public void run() {
        // Each call creates a new MediaPlayer, and that player is posted to MediaReleaseGame8B 500
        // ms later.
        if (game.soundEnabled) {
            MediaPlayer buttonSound = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            buttonSound.start();
            new Handler().postDelayed(new MediaReleaseGame8B(game, buttonSound), 500);
        }
        // earnedPoints is advanced in place and its new value is shown. scoreTotal grows by the
        // same pointsPerMatch.
        game.scoreText.setText(String.valueOf(game.earnedPoints += game.pointsPerMatch));
        game.scoreTotal += game.pointsPerMatch;
        game.addPointsText.startAnimation(game.pointsAnim);
    }
}
