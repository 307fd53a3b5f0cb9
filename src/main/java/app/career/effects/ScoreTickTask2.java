/*
 * Runnable for a CareerGame16 screen that adds one scoreIncrement to the shown reward, with an
 * optional pop sound and the points animation.
 */
package app.career.effects;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class ScoreTickTask2 implements Runnable {
    public final CareerGame16 game;

    public ScoreTickTask2(CareerGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        if (game.soundEnabled) {
            MediaPlayer mediaPlayerButton = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            mediaPlayerButton.start();
            new Handler().postDelayed(new MediaReleaseTaskG16(game, mediaPlayerButton), 500);
        }
        // pointsReward and pendingCardCount both grow by the same step. For example, an increment
        // of 5 turns a shown 20 into 25.
        game.pointsReward += game.scoreIncrement;
        game.scoreText.setText(String.valueOf(game.pointsReward));
        game.pendingCardCount += game.scoreIncrement;
        game.addPointsText.startAnimation(game.pointsAnim);
    }
}
