/*
 * Opens ResultActivity for a CareerGame18 screen and finishes that screen, so going back does not
 * return to the played level. The extras copy the player's id, points, gold and diamonds, the
 * level's id, name, tag, completed and locked flags, its three point limits, the earned points and
 * gold, and the game mode name, all read when run executes; no failed extra is set.
 */
package app.career.effects;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class ResultLauncher implements Runnable {
    public final CareerGame18 game;

    @Override
    public void run() {
        Intent i = new Intent(game.getApplicationContext(), ResultActivity.class);
        i.putExtra("user_id", game.userId);
        i.putExtra("level_name", game.levelName);
        i.putExtra("user_points", game.userPoints);
        i.putExtra("gold", game.userGold);
        i.putExtra("diamond", game.userDiamond);
        i.putExtra("level_id", game.levelId);
        i.putExtra("completed", game.completed);
        i.putExtra("locked", game.locked);
        i.putExtra("point_min", game.pointMin);
        i.putExtra("point_average", game.pointAverage);
        i.putExtra("point_max", game.pointMax);
        i.putExtra("toplamPuan", game.totalPoints);
        i.putExtra("toplamGold", game.totalGold);
        i.putExtra("level_TAG", game.levelTag);
        i.putExtra("game_mode_name", game.gameModeName);
        game.startActivity(i);
        game.finish();
    }

    public ResultLauncher(CareerGame18 game) {
        this.game = game;
    }
}
