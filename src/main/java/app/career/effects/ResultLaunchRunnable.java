package app.career.effects;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

/**
 * Opens ResultActivity with this level's fields and finishes CareerGame8 so Back does not return
 * to it. The extras pair keys with fields as written, for example "completed" carries difficulty.
 */
public class ResultLaunchRunnable implements Runnable {

    public final CareerGame8 game;

    public ResultLaunchRunnable(CareerGame8 g) {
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
