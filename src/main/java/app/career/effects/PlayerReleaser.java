package app.career.effects;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

/**
 * Releases a sound-effect player when it is run.
 */
public class PlayerReleaser implements Runnable {
    /**
     * The game argument is not stored; only the player is kept.
     */
    public PlayerReleaser(CareerGame10 game, MediaPlayer mediaPlayer) { this.player = mediaPlayer; }
    public final MediaPlayer player;

    @Override
    public void run() {
        // Ses efekti için kullanılan MediaPlayer'ı bitirmek için
        player.release(); // Medya oynatıcıyı serbest bırak
    }
}
