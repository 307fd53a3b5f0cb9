/*
 * Ends a DynamicGame8 level when run by building an Intent for ResultActivity that carries the
 * player's id, points, gold and diamonds, the level's id, number, completion and lock flags, its
 * three point tiers, the earned points and gold, the level tag and the game mode, then starting it
 * and finishing the game activity.
 */
package app.game.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class GameEndResultLauncher implements Runnable {
    public final DynamicGame8 game;

    @Override
    public void run() {
        Intent intent = new Intent(game.getApplicationContext(), ResultActivity.class);
        intent.putExtra("user_id", game.userId);
        intent.putExtra("level_name", game.levelNumber);
        intent.putExtra("user_points", game.userPoints);
        intent.putExtra("gold", game.userGold);
        intent.putExtra("diamond", game.userDiamonds);
        intent.putExtra("level_id", game.levelIdValue);
        intent.putExtra("completed", game.levelCompleted);
        intent.putExtra("locked", game.levelLocked);
        // The three tiers travel under point_min, point_average and point_max, and levelNumber
        // travels under level_name.
        intent.putExtra("point_min", game.tier1Points);
        intent.putExtra("point_average", game.tier2Points);
        intent.putExtra("point_max", game.tier3Points);
        intent.putExtra("toplamPuan", game.earnedPoints);
        intent.putExtra("toplamGold", game.goldReward);
        intent.putExtra("level_TAG",  game.levelTag);
        intent.putExtra("game_mode_name", game.selectedGameMode);
        game.startActivity(intent);
        game.finish();
    }

    public GameEndResultLauncher(DynamicGame8 game) {
        this.game = game;
    }
}
