/*
 * Awards one match's points on a ClassicGame12 screen. It plays a pop sound if sound is on, adds
 * levelPoints to both bonusPoints and comboCount, shows the new score and animates the
 * added-points label.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class ScoreIncrementTask12 implements Runnable {
    public final ClassicGame12 game;

    public ScoreIncrementTask12(ClassicGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // 🔊 Aşama Tamamlandı Sesi
        if (game.soundEnabled) {
            final MediaPlayer effectPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            effectPlayer.start();

            // Release is handed to ClassicGame12ReleaseTaskB after 500 ms rather than done here,
            // so the sound can play first.
            new Handler().postDelayed(new ClassicGame12ReleaseTaskB(game, effectPlayer), 500);
        }

        // Puanı güncelle
        game.bonusPoints += game.levelPoints;
        game.scoreText.setText(String.valueOf(game.bonusPoints));
        game.comboCount += game.levelPoints;
        game.addPointsText.startAnimation(game.pointsAnim);
    }
}
