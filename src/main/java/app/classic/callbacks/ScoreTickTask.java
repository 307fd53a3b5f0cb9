/*
 * Adds one score step on a ClassicGame16: an optional pop sound, then addPointsValue added to both
 * earnedPoints and extraCounter, with the score label and points animation refreshed.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class ScoreTickTask implements Runnable {
    public final ClassicGame16 game;
    public ScoreTickTask(ClassicGame16 game) {
        this.game = game;
    }
    @Override
    public void run() {
        // When soundEnabled is false the sound is skipped, but the score still changes.
        if(game.soundEnabled) {
            // pop sound effect
            MediaPlayer correctSoundEffect = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            correctSoundEffect.start();
            Handler soundHandler = new Handler();
            // release the player after 500 ms
            soundHandler.postDelayed(new ReleasePlayerTask16B(game, correctSoundEffect), 500);
        }
        game.earnedPoints += game.addPointsValue;
        game.scoreText.setText(String.valueOf(game.earnedPoints));

        // Example: with addPointsValue 5, earnedPoints 20 and extraCounter 5 become 25 and 10.
        game.extraCounter += game.addPointsValue;
        game.addPointsText.startAnimation(game.pointsAnimation);
    }
}
