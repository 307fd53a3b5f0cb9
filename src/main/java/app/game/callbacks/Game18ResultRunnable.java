/*
 * Finishes a level's scoring: it adds a bonus for unused moves to the points gained, saves the new
 * totals, plays an optional spinner sound and starts two 1800 ms animators, one counting the moves
 * left down to zero and one counting points from the old gain to the new one.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

import app.util.GameUtils;

public class Game18ResultRunnable implements Runnable {
    public final DynamicGame18 game;

    public Game18ResultRunnable(DynamicGame18 dynamicGame18) {
        this.game = dynamicGame18;
    }

    @Override
    public void run() {
        game.spareCounterA = game.pointsGain;
        // Example: 4 moves left, 10 points per match and a prior gain of 25 give 4 × 10 + 25 = 65;
        // the second animator then runs from 25 to 65.
        game.pointsGain = (game.movesLeftAtEnd * game.pointsPerMatch) + game.spareCounterA;
        // only a negative result is kept as the deficit
        if (game.pointsGain >= 0) {
            game.tapCount = 0;
        } else {
            game.tapCount = game.pointsGain;
            game.tapCount = game.pointsGain;
        }
        game.userPoints += game.pointsGain;
        game.userGold += game.goldGain;
        // The new totals are written in two sessions: gold and diamond to the user's row, then
        // level and points to the saved game mode's row.
        SQLiteDatabase writableDatabase = game.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        GameUtils.putTwoValues(game.userGold, values, "gold", game.userDiamond, "diamond");
        writableDatabase.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
        writableDatabase.close();
        SQLiteDatabase levelDatabase = game.dbHelper.getWritableDatabase();
        ContentValues levelValues = new ContentValues();
        GameUtils.putTwoValues(game.userLevel, levelValues, "user_level", game.userPoints, "user_points");
        levelDatabase.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(game.savedGameMode)});
        levelDatabase.close();
        if (game.volumeOn) {
            MediaPlayer mp = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            mp.setVolume(1.0f, 1.0f);
            mp.start();
            // The player is released 1700 ms later, just before the 1800 ms animations end.
            new Handler().postDelayed(new Game18SoundReleaser(game, mp), 1700);
        }
        ValueAnimator anim = ValueAnimator.ofInt(game.movesLeftAtEnd, 0);
        anim.setDuration(1800);
        anim.addUpdateListener(new GameAnimatorUpdater2(game));
        anim.start();
        ValueAnimator anim2 = ValueAnimator.ofInt(game.spareCounterA, game.pointsGain);
        anim2.setDuration(1800);
        anim2.addUpdateListener(new GameAnimatorUpdater(game));
        anim2.start();
    }
}
