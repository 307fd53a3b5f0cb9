package app.career.effects;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

/**
 * Launches ResultActivity with the same extras as ResultLaunchRunnable, then finishes CareerGame8.
 * The keys map to fields as written, for example "locked" carries timeLimit.
 */
public class ResultLaunchRunnableAlt implements Runnable {

    public final CareerGame8 game;

    public ResultLaunchRunnableAlt(CareerGame8 g) {
        game = g;
    }

    public void run() {
        Intent i = new Intent(game.getApplicationContext(), ResultActivity.class);
        i.putExtra("user_id", game.userId);
        i.putExtra("level_name", game.levelNumber);
        i.putExtra("user_points", game.userPoints);
        i.putExtra("gold", game.gold);
        i.putExtra("diamond", game.diamonds);
        i.putExtra("level_id", game.levelId);
        i.putExtra("completed", game.difficulty);
        i.putExtra("locked", game.timeLimit);
        i.putExtra("point_min", game.pointsBonusA);
        i.putExtra("point_average", game.pointsBonusB);
        i.putExtra("point_max", game.pointsBonusC);
        i.putExtra("toplamPuan", game.bonusGold);
        i.putExtra("toplamGold", game.bonusCards);
        i.putExtra("level_TAG", game.logTag);
        i.putExtra("game_mode_name", game.gameMode);

        game.startActivity(i);
        game.finish();
    }
}
