/*
 * Opens ResultActivity for a ClassicGame10 level, passing user, level, score and reward fields as
 * extras, then finishes the game activity. No failed extra is put on this intent.
 */
package app.classic.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

public class OpenResultTask implements Runnable {
    public final ClassicGame10 game;

    public OpenResultTask(ClassicGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {

        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        // Several keys carry fields with other names: user_id gets userRowId, level_id gets
        // levelId, and point_min, point_average and point_max get penaltyA, penaltyB and penaltyC.
        intent.putExtra("user_id", game.userRowId);
        intent.putExtra("level_name", game.levelNumber);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.userGold);
        intent.putExtra("diamond", game.userDiamonds);
        intent.putExtra("level_id", game.levelId);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        intent.putExtra("point_min", game.penaltyA);
        intent.putExtra("point_average", game.penaltyB);
        intent.putExtra("point_max", game.penaltyC);
        // Here "toplamPuan" carries earnedPoints and "toplamGold" carries levelGoldBonus.
        intent.putExtra("toplamPuan", game.earnedPoints);
        intent.putExtra("toplamGold", game.levelGoldBonus);
        intent.putExtra("level_TAG", game.modeTag);
        intent.putExtra("game_mode_name", game.gameModeName);
        game.startActivity(intent);
        // Finishing right after startActivity removes the game screen from the back stack.
        game.finish();
    }
}
