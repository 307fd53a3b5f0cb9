/*
 * Opens the result screen for a finished ClassicGame10 round. run copies the game's user, level,
 * scoring and mode fields into an Intent for ResultActivity, starts it, and then finishes the game
 * activity. The fields are read when run executes, so they must already hold their final values.
 */
package app.classic.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

public class ClassicGame10ResultLauncher implements Runnable {
    public final ClassicGame10 game;

    public ClassicGame10ResultLauncher(ClassicGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // The application context is used only to build the Intent; the game activity is what
        // starts it.
        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userRowId);
        intent.putExtra("level_name", game.levelNumber);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.userGold);
        intent.putExtra("diamond", game.userDiamonds);
        intent.putExtra("level_id", game.levelId);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        // penaltyA to penaltyC fill the three point slots, using the same keys as the ClassicGame8
        // launcher, so ResultActivity gets the same extras whichever board was played.
        intent.putExtra("point_min", game.penaltyA);
        intent.putExtra("point_average", game.penaltyB);
        intent.putExtra("point_max", game.penaltyC);
        intent.putExtra("toplamPuan", game.earnedPoints);
        intent.putExtra("toplamGold", game.levelGoldBonus);
        intent.putExtra("level_TAG", game.modeTag);
        intent.putExtra("game_mode_name", game.gameModeName);
        game.startActivity(intent);
        // Finishing right after startActivity removes the game from the back stack, so going back
        // from the result screen does not return to the ended round.
        game.finish();
    }
}
