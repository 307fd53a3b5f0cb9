/*
 * Sends a DynamicGame18 player to ResultActivity with the same extras as GameExitRunnable. These
 * cover identity, level, totals, flags, point values, gains, tag and mode name. No "failed" extra
 * is added, so the result screen gets no failure mark.
 */
package app.game.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class GameResultRunnable implements Runnable {
    public final DynamicGame18 game;

    public GameResultRunnable(DynamicGame18 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.startActivity(new Intent(game.getApplicationContext(), ResultActivity.class)
                .putExtra("user_id", game.userId)
                .putExtra("level_name", game.levelNumber)
                .putExtra("user_points", game.userPoints)
                .putExtra("gold", game.userGold)
                .putExtra("diamond", game.userDiamond)
                .putExtra("level_id", game.levelId)
                .putExtra("completed", game.levelCompleted)
                .putExtra("locked", game.levelLocked)
                .putExtra("point_min", game.scoreBaseA)
                .putExtra("point_average", game.scoreBaseB)
                .putExtra("point_max", game.scoreBaseC)
                .putExtra("toplamPuan", game.pointsGain)
                .putExtra("toplamGold", game.goldGain)
                .putExtra("level_TAG", game.gameTag)
                .putExtra("game_mode_name", game.selectedGameMode));
        // The game activity is finished so the back button from the result screen skips the ended
        // level.
        game.finish();
    }
}
