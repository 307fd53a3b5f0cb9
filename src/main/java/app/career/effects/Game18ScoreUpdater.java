package app.career.effects;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

/**
 * Adds one pointStep to the round and session scores, with an optional pop sound.
 */
public class Game18ScoreUpdater implements Runnable {
    public final CareerGame18 game;
    public Game18ScoreUpdater(CareerGame18 game) { this.game = game; }

    @Override
    public void run() {
        // Sadece ses açık ise, popup sesi çal
                if (game.soundEnabled) {
                // Popup sesi için MediaPlayer oluştur
                MediaPlayer mediaPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);

                // Played at the player's default volume. The player is passed to
                // SoundReleaseRunnable182, which is posted to run 500 ms later.
                mediaPlayer.start(); // Sesi çal

                // 0.5 saniye sonra MediaPlayer'ı serbest bırak
                new Handler().postDelayed(new SoundReleaseRunnable182(game, mediaPlayer), 500);
            }
        // Mevcut puanı al ve pointStep ekle
        int score = game.totalPoints;
        // Example: with totalPoints 20 and pointStep 5, the screen shows 25 and sessionScore also
        // grows by 5.
        score += game.pointStep;  // pointStep ile puanı artır
        // totalPoints değişkenini güncelle
        game.totalPoints = score;  // totalPoints ile kullanıcının puanını güncelliyoruz
        game.scoreText.setText(String.valueOf(score));  // totalPoints değerini ekranda güncelle
        game.sessionScore += game.pointStep;

        game.scoreImage.startAnimation(game.scoreAnim);
    }
}
