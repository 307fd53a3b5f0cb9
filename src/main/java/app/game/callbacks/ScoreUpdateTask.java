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
        if (game.soundEnabled) {
            MediaPlayer mp = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            mp.start();
            // The pop sound is released after 500 ms.
            new Handler().postDelayed(new ReleasePlayerRunnable12(game, mp), 500);
        }
        // The compound assignment updates totalPoints and yields the new value. For example, 40 +
        // 10 stores 50 in both.
        int nextPoints = game.totalPoints += game.pointsPerMatch;
        game.pointsText.setText(String.valueOf(nextPoints));
        // earnedPoints grows by the same step, kept apart from the displayed total.
        game.earnedPoints += game.pointsPerMatch;
        game.pointsView.startAnimation(game.pointsAnim);
    }
}
