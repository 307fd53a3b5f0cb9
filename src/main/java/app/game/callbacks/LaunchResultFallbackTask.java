/*
 * Starts ResultActivity from DynamicGame12 and finishes the game activity. All fifteen extras are
 * read from game fields when run executes, so they reflect what the game holds at that moment, not
 * when the task was created.
 */
package app.game.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

public class LaunchResultFallbackTask implements Runnable {
    public final DynamicGame12 game;

    public LaunchResultFallbackTask(DynamicGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
                 // threshold1 to threshold3 travel as point_min, point_average and point_max,
                 // bonusPoints as toplamPuan and tag as level_TAG; no failed extra is sent.
                 Intent resultIntent = new Intent(game.getApplicationContext(), ResultActivity.class);
                 resultIntent.putExtra("user_id", game.userId);
                 resultIntent.putExtra("level_name", game.levelNumber);
                 resultIntent.putExtra("user_points", game.userPoints);
                 resultIntent.putExtra("gold", game.userGold);
                 resultIntent.putExtra("diamond", game.userDiamonds);
                 resultIntent.putExtra("level_id", game.levelId);
                 resultIntent.putExtra("completed", game.levelCompleted);
                 resultIntent.putExtra("locked", game.levelLocked);
                 resultIntent.putExtra("point_min", game.threshold1);
                 resultIntent.putExtra("point_average", game.threshold2);
                 resultIntent.putExtra("point_max", game.threshold3);
                 resultIntent.putExtra("toplamPuan", game.bonusPoints);
                 resultIntent.putExtra("toplamGold", game.goldReward);
                 resultIntent.putExtra("level_TAG", game.tag);
                 resultIntent.putExtra("game_mode_name", game.gameMode);
                 game.startActivity(resultIntent);
                 // finish removes the game from the back stack.
                 game.finish();
    }
}
