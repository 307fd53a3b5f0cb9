/*
 * Awards one match on the ClassicGame6 screen. When sound is on, it plays the pop sound and hands
 * the player to ReleasePlayerRunnable2 after 500 ms. It then adds pointsPerMatch to both
 * levelPoints and initialHintCount, shows the new score, and starts the points animation.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class ScoreUpdateAction implements Runnable {
    public final ClassicGame6 game;

    public ScoreUpdateAction(ClassicGame6 game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.soundEnabled) {
            final MediaPlayer player = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            player.start();
            new Handler().postDelayed(new ReleasePlayerRunnable2(game, player), 500);
        }
        // For example, with levelPoints 40 and pointsPerMatch 10, scoreText shows 50.
        game.levelPoints = game.levelPoints + game.pointsPerMatch;
        game.scoreText.setText(String.valueOf(game.levelPoints));
        game.initialHintCount = game.initialHintCount + game.pointsPerMatch;
        game.addPointsText.startAnimation(game.pointsAnimation);
    }

}
