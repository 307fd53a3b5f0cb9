/*
 * Builds a ResultActivity intent from the current CareerGame16 fields, starts it and finishes the
 * game screen. The fields are read only when run is called, so the game must hold its final user,
 * level, threshold and reward values by then.
 */
package app.career.effects;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class Game16ResultLauncherAlt implements Runnable {
    public final CareerGame16 game;
    public Game16ResultLauncherAlt(CareerGame16 game) { this.game = game; }

    @Override
    public void run() {

        // Sonraki ekrana geçiş ResultActivity ile sağlanır
        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userId);            // Kullanıcı ID'si
        intent.putExtra("level_name", game.levelNumber);  // Bölüm ismi
        intent.putExtra("user_points", game.userPoints);           // Kullanıcı puanı
        intent.putExtra("gold", game.gold);                        // Altın bilgisi
        intent.putExtra("diamond", game.diamonds);                     // Elmas bilgisi
        intent.putExtra("level_id", game.levelCode);             // Bölüm ID'si
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        intent.putExtra("point_min", game.stageLimitA);
        intent.putExtra("point_average", game.stageLimitB);
        intent.putExtra("point_max", game.stageLimitC);
        intent.putExtra("toplamPuan", game.pointsReward);
        intent.putExtra("toplamGold", game.goldReward);

        intent.putExtra("level_TAG", game.levelTag); // Seviye etiketi
        // No failed extra is put here, so the result screen gets only the completed and locked
        // values to describe how the level ended.
        intent.putExtra("game_mode_name", game.intentGameMode); // Oynanan oyun modunun ismi

        game.startActivity(intent);
        game.finish(); // Aktiviteyi kapat
    }
}
