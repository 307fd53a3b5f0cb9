/*
 * Builds an explicit ResultActivity intent from DynamicGame16's user, level, reward and threshold
 * fields, starts it and finishes the game. No "failed" extra is set, so the result is not marked
 * as a failure.
 */
package app.game.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class OpenResultRunnable implements Runnable {
    public final DynamicGame16 game;

    public OpenResultRunnable(DynamicGame16 game) {
        this.game = game;
    }

    public void run() {
        final Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userId);
        intent.putExtra("level_name", game.levelNumber);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.userGold);
        intent.putExtra("diamond", game.userDiamonds);
        // The key names differ from the field names: levelIndex is sent as level_id,
        // levelPointBonus as toplamPuan and logTag as level_TAG.
        intent.putExtra("level_id", game.levelIndex);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        intent.putExtra("point_min", game.pointMin);
        intent.putExtra("point_average", game.pointAverage);
        intent.putExtra("point_max", game.pointMax);
        intent.putExtra("toplamPuan", game.levelPointBonus);
        intent.putExtra("toplamGold", game.levelGoldBonus);
        intent.putExtra("level_TAG", game.logTag);
        intent.putExtra("game_mode_name", game.intentGameMode);
        // The game is finished right after the result screen starts, so Back leads past it.
        game.startActivity(intent);
        game.finish();
    }
}
