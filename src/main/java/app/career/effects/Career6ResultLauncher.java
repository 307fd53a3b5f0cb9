/*
 * Sends a finished CareerGame6 level to ResultActivity. When run, it copies the game's user,
 * reward, level and point-threshold fields into Intent extras, starts the result screen and then
 * finishes the game activity. The fields are read inside run(), so the values sent are the ones
 * the game holds when the task runs, not when it was built.
 */
package app.career.effects;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

public class Career6ResultLauncher implements Runnable {
    public final CareerGame6 game;

    @Override
    public void run() {
        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userId);
        intent.putExtra("level_name", game.levelName);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.userGold);
        intent.putExtra("diamond", game.userDiamond);
        intent.putExtra("level_id", game.levelId);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        intent.putExtra("point_min", game.pointMin);
        intent.putExtra("point_average", game.pointAverage);
        intent.putExtra("point_max", game.pointMax);
        // The extra keys are the hand-off to the receiving screen, so renaming one here means the
        // reader must change too; toplamPuan carries levelScore here.
        intent.putExtra("toplamPuan", game.levelScore);
        intent.putExtra("toplamGold", game.totalGold);
        intent.putExtra("level_TAG", game.levelTag);
        intent.putExtra("game_mode_name", game.gameMode);
        game.startActivity(intent);
        // The result screen is started before finish(), so the game activity leaves the back stack
        // once the result is showing.
        game.finish();
    }

    public Career6ResultLauncher(CareerGame6 game) {
        this.game = game;
    }
}
