/*
 * Each run optionally plays a pop sound, passed to Game16MediaRelease after 500 ms. It adds
 * pointsReward to levelPointBonus and comboCounter, shows levelPointBonus in scoreText and plays
 * pointsAnim on addPointsText.
 */
package app.game.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class ScoreTickTask implements Runnable {
    public final DynamicGame16 game;

    public ScoreTickTask(DynamicGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        if(game.soundEnabled) {
            MediaPlayer count = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            count.start();
            new Handler().postDelayed(new Game16MediaRelease(game, count), 500);
        }
        game.levelPointBonus = game.levelPointBonus + game.pointsReward;
        game.scoreText.setText(String.valueOf(game.levelPointBonus));
        // comboCounter grows by the same amount but is not displayed here.
        game.comboCounter = game.comboCounter + game.pointsReward;
        game.addPointsText.startAnimation(game.pointsAnim);
    }
}
