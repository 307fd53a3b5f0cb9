/*
 * Runnable that closes a won DynamicGame10 round: it adds the remaining moves to the score and
 * saves wallet and level progress. It then plays a sound and runs two on-screen counters. The old
 * pointsReward is copied to bonusTimer before being overwritten, so the stored total and the
 * second counter's start both depend on that order.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class GameFinishTask implements Runnable {
    public final DynamicGame10 game;

    public GameFinishTask(DynamicGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {

        //bonuslar hesaplaniyor
        game.bonusTimer = game.pointsReward;
        // Each remaining move pays pointsPerMatch; e.g. 4 moves at 10 points with 25 already
        // earned gives 4 * 10 + 25 = 65.
        game.pointsReward = game.movesSnapshot * game.pointsPerMatch + game.bonusTimer;
        // pendingReward keeps the total only when it is negative, otherwise it is reset to 0.
        if (game.pointsReward < 0) {
            game.pendingReward = game.pointsReward;
            game.pendingReward = game.pointsReward;
        } else {
            game.pendingReward = 0;
        }
        game.userPoints += game.pointsReward;
        game.userGold += game.goldReward;

        SQLiteDatabase db1;
        db1 = game.gameDatabase.getWritableDatabase();
        ContentValues values1 = new ContentValues();
        values1.put("gold", game.userGold);
        values1.put("diamond", game.userDiamonds);
        // Gold and diamonds go to the user_progress row matching userId; level and points then go
        // to the level_progress row for levelGameMode, each through its own handle.
        db1.update("user_progress", values1, "id=?", new String[]{String.valueOf(game.userId)});
        db1.close();

        SQLiteDatabase db;
        db = game.gameDatabase.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_level", game.userLevel);
        values.put("user_points", game.userPoints);
        db.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(game.levelGameMode)});
        db.close();


        ////animasyonlar
        if (game.soundEnabled) {
            MediaPlayer player = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            player.setVolume(1f, 1f);
            player.start();
            // The player is handed to ReleasePlayerRunnable after 1700 ms, letting the sound play
            // before that task runs.
            new Handler()
                    .postDelayed(new ReleasePlayerRunnable(game, player), 1700);
        }

        // Moves count down to 0 while the second animator counts points up from bonusTimer to the
        // new total, both over 1800 ms.
        ValueAnimator counterAnimator = ValueAnimator.ofInt(game.movesSnapshot, 0);
        counterAnimator.setDuration(1800);
        counterAnimator.addUpdateListener(new CounterAnimUpdateListener(game));
        counterAnimator.start();

        ValueAnimator counterAnimator2 = ValueAnimator.ofInt(game.bonusTimer, game.pointsReward);
        counterAnimator2.setDuration(1800);
        counterAnimator2.addUpdateListener(new HudUpdateListener(game));
        counterAnimator2.start();
    }
}
