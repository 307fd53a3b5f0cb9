/*
 * Opens ResultActivity with the same extras as ResultLauncher16A: the ClassicGame16 level's user
 * id, totals, level state, three point thresholds, earned points, gold reward, name and mode. It
 * then finishes the game screen and puts no failed extra.
 */
package app.classic.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class ResultLauncher16B implements Runnable {
    public final ClassicGame16 game;

    public ResultLauncher16B(ClassicGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // The values are taken from the game's fields at run time, so any totals saved earlier are
        // already included.
        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userId);
        intent.putExtra("level_name", game.level);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.userGold);
        intent.putExtra("diamond", game.userDiamond);
        intent.putExtra("level_id", game.levelCategory);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        intent.putExtra("point_min", game.threshold1);
        intent.putExtra("point_average", game.threshold2);
        intent.putExtra("point_max", game.threshold3);
        intent.putExtra("toplamPuan", game.earnedPoints);
        intent.putExtra("toplamGold", game.goldReward);
        intent.putExtra("level_TAG", game.gameName);
        intent.putExtra("game_mode_name", game.gameMode);
        // finish keeps back navigation from returning to the game.
        game.startActivity(intent);
        game.finish();
    }
}
