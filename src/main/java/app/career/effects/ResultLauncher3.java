/*
 * Runnable that ends a CareerGame12 level by starting ResultActivity with the user's id, level,
 * point, gold and diamond totals, completion and lock flags and score thresholds, then closing the
 * game screen.
 */
package app.career.effects;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class ResultLauncher3 implements Runnable {
    public final CareerGame12 game;

    public ResultLauncher3(CareerGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // The extra keys must match those ResultActivity reads. toplamPuan carries pendingPoints,
        // toplamGold carries goldReward, and no failed extra is sent.
        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userID);
        intent.putExtra("level_name", game.currentLevel);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.userGold);
        intent.putExtra("diamond", game.userDiamond);
        intent.putExtra("level_id", game.levelID);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        intent.putExtra("point_min", game.threshold1);
        intent.putExtra("point_average", game.threshold2);
        intent.putExtra("point_max", game.threshold3);
        intent.putExtra("toplamPuan", game.pendingPoints);
        intent.putExtra("toplamGold", game.goldReward);
        intent.putExtra("level_TAG", game.logTag);
        intent.putExtra("game_mode_name", game.gameMode);
        // Fields are read when run executes, not when the instance is made, so a delayed post
        // picks up any totals changed in between.
        game.startActivity(intent);
        // finish closes the game screen after the result screen has been requested.
        game.finish();
    }
}
