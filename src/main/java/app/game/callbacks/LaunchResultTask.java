package app.game.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * Opens ResultActivity with the running totals, the level data and the point targets, then
 * finishes this screen so Back does not return to it. No "failed" extra is set here.
 */
public class LaunchResultTask implements Runnable {
    public final DynamicGame12 game;

    public LaunchResultTask(DynamicGame12 game) {
        this.game = game;
    }

     @Override
    public void run() {
                 Intent resultIntent = new Intent(game.getApplicationContext(), ResultActivity.class);
                 resultIntent.putExtra("user_id", game.userId);
                 resultIntent.putExtra("level_name", game.levelName);
                 resultIntent.putExtra("user_points", game.totalPoints);
                 resultIntent.putExtra("gold", game.totalGold);
                 resultIntent.putExtra("diamond", game.diamondCount);
                 resultIntent.putExtra("level_id", game.levelId);
                 resultIntent.putExtra("completed", game.completed);
                 resultIntent.putExtra("locked", game.locked);
                 resultIntent.putExtra("point_min", game.pointMin);
                 resultIntent.putExtra("point_average", game.pointAverage);
                 resultIntent.putExtra("point_max", game.pointMax);
                 // toplamPuan and toplamGold carry only this round's points and gold, while
                 // user_points and gold carry the running totals.
                 resultIntent.putExtra("toplamPuan", game.roundPoints);
                 resultIntent.putExtra("toplamGold", game.roundGold);
                 resultIntent.putExtra("level_TAG", game.levelTag);
                 resultIntent.putExtra("game_mode_name", game.gameModeName);
                 game.startActivity(resultIntent);
                 game.finish();
    }
}
