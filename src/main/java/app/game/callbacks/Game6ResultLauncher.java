package app.game.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

/**
 * Opens ResultActivity with this level's result, then closes the game screen so Back does not
 * return to it.
 */
public class Game6ResultLauncher implements Runnable{

    public final DynamicGame6 game;

    public Game6ResultLauncher(DynamicGame6 game){
        this.game = game;
    }

    @Override
    public void run(){
        // The extra keys are the same as in CardFlipRunnable2, except that no "failed" flag is
        // sent here.
        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id",game.userId);
        intent.putExtra("level_name",game.levelName);
        intent.putExtra("user_points",game.userPoints);
        intent.putExtra("gold",game.userGold);
        intent.putExtra("diamond",game.userDiamond);
        intent.putExtra("level_id",game.levelId);
        intent.putExtra("completed",game.completedFlag);
        intent.putExtra("locked",game.lockedFlag);
        intent.putExtra("point_min",game.pointMin);
        intent.putExtra("point_average",game.pointAverage);
        intent.putExtra("point_max",game.pointMax);
        intent.putExtra("toplamPuan",game.totalPoints);
        intent.putExtra("toplamGold",game.totalGold);
        intent.putExtra("level_TAG",game.gameTag);
        intent.putExtra("game_mode_name",game.gameModeName);
        game.startActivity(intent);

        // Finishing after startActivity removes the game screen from the back stack.
        game.finish();

    }

}
