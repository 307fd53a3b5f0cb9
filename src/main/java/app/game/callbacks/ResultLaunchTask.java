/*
 * Runnable that opens ResultActivity for a finished DynamicGame10 round, passing user, level,
 * wallet, targets and round rewards as extras, then finishes the game activity so it leaves the
 * back stack.
 */
package app.game.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class ResultLaunchTask implements Runnable {
    public final DynamicGame10 game;

    public ResultLaunchTask(DynamicGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {
        Intent intent;
        intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userId);
        intent.putExtra("level_name", game.levelNumber);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.userGold);
        intent.putExtra("diamond", game.userDiamonds);
        intent.putExtra("level_id", game.levelType);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        // point_min, point_average and point_max carry the three stage targets, in order.
        intent.putExtra("point_min", game.stageOneTarget);
        intent.putExtra("point_average", game.stageTwoTarget);
        intent.putExtra("point_max", game.stageThreeTarget);
        // toplamPuan and toplamGold carry this round's rewards, apart from the running user_points
        // and gold totals.
        intent.putExtra("toplamPuan", game.pointsReward);
        intent.putExtra("toplamGold", game.goldReward);
        intent.putExtra("level_TAG", game.levelTag);
        intent.putExtra("game_mode_name", game.intentGameMode);
        // No failed extra is added here, unlike the give-up path, which sets it to 1.
        game.startActivity(intent);
        game.finish();
    }
}
