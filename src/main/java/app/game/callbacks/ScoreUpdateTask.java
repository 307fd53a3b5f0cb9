package app.game.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

public class ScoreUpdateTask implements Runnable {
    public final DynamicGame12 game;

    public ScoreUpdateTask(DynamicGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.soundOn) {
            MediaPlayer mp = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            mp.start();
            // The pop sound is released after 500 ms.
            new Handler().postDelayed(new ReleasePlayerRunnable12(game, mp), 500);
        }
        // The compound assignment updates bonusPoints and yields the new value. For example, 40 +
        // 10 stores 50 in both.
        int nextPoints = game.bonusPoints += game.pointsPerMatch;
        game.scoreText.setText(String.valueOf(nextPoints));
        // extraScore grows by the same step, kept apart from the displayed total.
        game.extraScore += game.pointsPerMatch;
        game.addPointsText.startAnimation(game.pointsAnim);
    }
}
