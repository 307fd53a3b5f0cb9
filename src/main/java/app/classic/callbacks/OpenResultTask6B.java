/*
 * Does the same as OpenResultTask6A: it builds a ResultActivity intent from ClassicGame6 fields,
 * starts it and finishes the game, with no failed extra.
 */
package app.classic.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class OpenResultTask6B implements Runnable {
    public final ClassicGame6 game;

    public OpenResultTask6B(ClassicGame6 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // The extras are read when run executes, not when the task is built, so a delayed post
        // sends the values current at that later moment.
        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userId);
        intent.putExtra("level_name", game.currentLevel);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.userGold);
        intent.putExtra("diamond", game.userDiamonds);
        intent.putExtra("level_id", game.stageId);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        intent.putExtra("point_min", game.firstBonusPoints);
        intent.putExtra("point_average", game.secondBonusPoints);
        intent.putExtra("point_max", game.thirdBonusPoints);
        intent.putExtra("toplamPuan", game.levelPoints);
        intent.putExtra("toplamGold", game.bonusGold);
        intent.putExtra("level_TAG", game.gameTag);
        intent.putExtra("game_mode_name", game.gameModeName);
        game.startActivity(intent);
        game.finish();
    }
}
