/*
 * Builds, key for key, the same result Intent as Classic18ResultLauncher from a ClassicGame18's
 * fields, starts ResultActivity with it and finishes the game. The values are read only when run()
 * executes, so the game's fields must already hold the final round results by then.
 */
package app.classic.callbacks;

import android.content.Intent;

import com.brinovo.dynamicmemorygame.ResultActivity;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

public class Classic18ResultLauncherB implements Runnable {
    public final ClassicGame18 game;

    public Classic18ResultLauncherB(ClassicGame18 game) {
        this.game = game;
    }

    @Override
    public void run() {
        Intent resultIntent = new Intent(this.game.getApplicationContext(), ResultActivity.class);
        resultIntent.putExtra("user_id", this.game.userId);
        resultIntent.putExtra("level_name", this.game.levelNumber);
        resultIntent.putExtra("user_points", this.game.userPoints);
        resultIntent.putExtra("gold", this.game.userGold);
        resultIntent.putExtra("diamond", this.game.userDiamonds);
        // Keys differ from the field names: level_id carries levelPointsBase, point_min carries
        // smallGroupSize and point_average mediumGroupSize. Anything reading these extras must
        // use these keys.
        resultIntent.putExtra("level_id", this.game.levelPointsBase);
        resultIntent.putExtra("completed", this.game.levelCompleted);
        resultIntent.putExtra("locked", this.game.levelLocked);
        resultIntent.putExtra("point_min", this.game.smallGroupSize);
        resultIntent.putExtra("point_average", this.game.mediumGroupSize);
        resultIntent.putExtra("point_max", this.game.largeGroupSize);
        // These two extras hold the round's pointsReward and goldReward; the user's totals travel
        // separately under user_points and gold.
        resultIntent.putExtra("toplamPuan", this.game.pointsReward);
        resultIntent.putExtra("toplamGold", this.game.goldReward);
        resultIntent.putExtra("level_TAG", this.game.logTag);
        resultIntent.putExtra("game_mode_name", this.game.selectedGameMode);
        this.game.startActivity(resultIntent);
        // Called after startActivity so the result screen is already requested when the game
        // activity leaves the back stack.
        this.game.finish();
    }
}
