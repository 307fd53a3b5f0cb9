/*
 * Opens ResultActivity from a ClassicGame6 screen and then finishes the game activity. It copies
 * the player's id, level, totals, bonus thresholds and rewards into intent extras. Unlike the
 * cancel path in GameSetupTask6, it adds no failed extra. The fields are read when the runnable
 * fires, so the result screen receives whatever the game holds at that moment.
 */
package app.classic.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class OpenResultTask6A implements Runnable {
    public final ClassicGame6 game;

    public OpenResultTask6A(ClassicGame6 game) {
        this.game = game;
    }

    @Override
    public void run() {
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
            // Finishing after startActivity keeps the game screen from staying beneath the result
            // screen.
            game.finish();
    }
}
