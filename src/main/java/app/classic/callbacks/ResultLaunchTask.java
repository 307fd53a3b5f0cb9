/*
 * Opens ResultActivity with the ClassicGame8 player, level, reward and bonus values as extras,
 * then finishes the game screen.
 */
package app.classic.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class ResultLaunchTask implements Runnable {
        public final ClassicGame8 game;
        public ResultLaunchTask(ClassicGame8 game) {
            this.game = game;
        }
        @Override
        public void run() {
            // The intent is built with the application context, but startActivity is called on the
            // game activity itself, so no new-task flag is needed.
            Intent resultIntent = new Intent(game.getApplicationContext(), ResultActivity.class);
            resultIntent.putExtra("user_id", game.userId);
            resultIntent.putExtra("level_name", game.levelNumber);
            resultIntent.putExtra("user_points", game.userPoints);
            resultIntent.putExtra("gold", game.userGold);
            resultIntent.putExtra("diamond", game.userDiamond);
            resultIntent.putExtra("level_id", game.levelId);
            resultIntent.putExtra("completed", game.levelCompleted);
            resultIntent.putExtra("locked", game.levelLocked);
            // timeBonusA, timeBonusB and timeBonusC go out under point_min, point_average and
            // point_max.
            resultIntent.putExtra("point_min", game.timeBonusA);
            resultIntent.putExtra("point_average", game.timeBonusB);
            resultIntent.putExtra("point_max", game.timeBonusC);
            // The keys keep their names for ResultActivity: "toplamPuan" carries earnedPoints and
            // "toplamGold" carries goldReward.
            resultIntent.putExtra("toplamPuan", game.earnedPoints);
            resultIntent.putExtra("toplamGold", game.goldReward);
            resultIntent.putExtra("level_TAG", game.gameTag);
            resultIntent.putExtra("game_mode_name", game.gameMode);
            // Unlike the give-up path in ButtonSetupTask, no failed extra is put here; finish()
            // keeps Back from returning to this game screen.
            game.startActivity(resultIntent);
            game.finish();
        }
    }
