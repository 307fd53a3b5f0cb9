/*
 * Builds a result screen launch from CareerGame8's fields. The fields are read when run executes,
 * so a delayed post reports values as they are at that moment. No "failed" extra is set.
 */
package app.career.effects;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

/**
 * Opens ResultActivity with this level's fields and finishes CareerGame8 so Back does not return
 * to it.
 */
public class ResultLaunchRunnable implements Runnable {

    public final CareerGame8 game;

    public ResultLaunchRunnable(CareerGame8 g) {
        game = g;
    }

    public void run() {
        // The intent is built from the application context, but startActivity is called on the
        // game activity itself, so no new-task flag is needed.
        Intent i = new Intent(game.getApplicationContext(), ResultActivity.class);
        i.putExtra("user_id", game.userId);
        i.putExtra("level_name", game.levelName);
        i.putExtra("user_points", game.userPoints);
        i.putExtra("gold", game.gold);
        i.putExtra("diamond", game.diamond);
        i.putExtra("level_id", game.levelId);
        i.putExtra("completed", game.completed);
        i.putExtra("locked", game.locked);
        i.putExtra("point_min", game.pointMin);
        i.putExtra("point_average", game.pointAverage);
        i.putExtra("point_max", game.pointMax);
        i.putExtra("toplamPuan", game.totalPoints);
        i.putExtra("toplamGold", game.totalGold);
        i.putExtra("level_TAG", game.levelTag);
        i.putExtra("game_mode_name", game.gameMode);

        // The activity is started before finish, so the result screen takes over from the game.
        game.startActivity(i);
        game.finish();
    }
}
