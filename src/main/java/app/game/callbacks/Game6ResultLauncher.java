/*
 * Opens ResultActivity for a DynamicGame6 level and closes the game screen when run, so it can be
 * posted to a Handler. The intent carries the user, level number and id, running points, gold and
 * diamonds, completed and locked flags, the star thresholds as point_min, point_average and
 * point_max, this level's earned points and gold, the screen tag and the game mode.
 */
package app.game.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

public class Game6ResultLauncher implements Runnable{

    public final DynamicGame6 game;

    public Game6ResultLauncher(DynamicGame6 game){
        this.game = game;
    }

    @Override
    public void run(){
        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id",game.userId);
        intent.putExtra("level_name",game.levelNumber);
        intent.putExtra("user_points",game.points);
        intent.putExtra("gold",game.gold);
        intent.putExtra("diamond",game.diamonds);
        intent.putExtra("level_id",game.dataId);
        intent.putExtra("completed",game.levelCompleted);
        intent.putExtra("locked",game.levelLocked);
        intent.putExtra("point_min",game.starOneThreshold);
        intent.putExtra("point_average",game.starTwoThreshold);
        intent.putExtra("point_max",game.starThreeThreshold);
        intent.putExtra("toplamPuan",game.earnedPoints);
        intent.putExtra("toplamGold",game.goldReward);
        intent.putExtra("level_TAG",game.screenTag);
        intent.putExtra("game_mode_name",game.gameMode);
        game.startActivity(intent);

        // finish() comes after startActivity so the game screen is left once the result screen is
        // launched.
        game.finish();

    }

}
