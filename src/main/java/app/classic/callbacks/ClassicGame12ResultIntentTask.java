/*
 * Runnable that ends a ClassicGame12 level by opening ResultActivity with the game's user, level,
 * score, currency and threshold values as extras. It reads every value from the game when run()
 * executes, not when the task is built, so it reports the latest totals.
 */
package app.classic.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class ClassicGame12ResultIntentTask implements Runnable {
    public final ClassicGame12 game;

    public ClassicGame12ResultIntentTask(ClassicGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // Keys and fields do not share names ("point_min" carries timeLimit), so change them as
        // pairs. No "failed" extra is set here.
        Intent intent = new Intent(this.game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userId);
        intent.putExtra("level_name", game.levelNumber);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.gold);
        intent.putExtra("diamond", game.diamonds);
        intent.putExtra("level_id", game.levelId);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        intent.putExtra("point_min", game.timeLimit);
        intent.putExtra("point_average", game.scoreTarget);
        intent.putExtra("point_max", game.maxScore);
        intent.putExtra("toplamPuan", game.bonusPoints);
        intent.putExtra("toplamGold", game.goldReward);
        intent.putExtra("level_TAG", game.logTag);
        intent.putExtra("game_mode_name", game.gameModeExtra);
        // finish() follows startActivity, so pressing back from ResultActivity does not return to
        // this finished level.
        game.startActivity(intent);
        game.finish();

    }
}
