/*
 * Does the same hand-off for ClassicGame8. run packs the player's id, balances, level state, the
 * three timeBonus values and the round's totals into an Intent for ResultActivity, starts it and
 * finishes the game. It sends no failed extra, unlike the give-up path in GameStartRunnable.
 */
package app.classic.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class ClassicGame8ResultLauncher implements Runnable {
    public final ClassicGame8 game;

    public ClassicGame8ResultLauncher(ClassicGame8 game) {
        this.game = game;
    }

    @Override
    public void run() {
        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userId);
        intent.putExtra("level_name", game.levelNumber);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.userGold);
        intent.putExtra("diamond", game.userDiamond);
        intent.putExtra("level_id", game.levelId);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        // Here timeBonusA to timeBonusC fill the point_min, point_average and point_max slots that
        // the ClassicGame10 launcher fills with its penalty fields.
        intent.putExtra("point_min", game.timeBonusA);
        intent.putExtra("point_average", game.timeBonusB);
        intent.putExtra("point_max", game.timeBonusC);
        // The total and gold bonus come from earnedPoints and goldReward, the values
        // ScoreSaveRunnable adds to points and gold.
        intent.putExtra("toplamPuan", game.earnedPoints);
        intent.putExtra("toplamGold", game.goldReward);
        intent.putExtra("level_TAG", game.gameTag);
        intent.putExtra("game_mode_name", game.gameMode);

        // Finishing after the start keeps the ended round off the back stack.
        game.startActivity(intent);
        game.finish();
    }
}
