/*
 * Runs the end-of-level tally for a CareerGame12 screen. It turns the moves left into bonus
 * points, adds points and gold to the user totals and saves them. It then animates the moves
 * counter down to zero and the score up to the new total. The writes come before the animations,
 * so the stored values already hold the final totals while the counters run.
 */
package app.career.effects;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame12;

public class ProgressSaver implements Runnable {
    public final CareerGame12 game;

    public ProgressSaver(CareerGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // The old total is kept in streakCount first, because the score animator counts up from
        // it. Example: pendingPoints 120, savedMovesLeft 4 and pointsPerMatch 10 give 160,
        // animated from 120.
        game.streakCount = game.pendingPoints;
        game.pendingPoints = game.pendingPoints + game.savedMovesLeft * game.pointsPerMatch;
        // pendingGold is 0 unless the new total is negative, in which case it takes that negative
        // total.
        if (game.pendingPoints >= 0) {
            game.pendingGold = 0;
        } else {
            game.pendingGold = game.pendingPoints;
            game.pendingGold = game.pendingPoints;
        }
        // userPoints gains the whole new total, not only the move bonus.
        game.userPoints += game.pendingPoints;

        game.userGold += game.goldReward;
        SQLiteDatabase db2 = game.gameDatabaseHelper.getWritableDatabase();
        ContentValues values2 = new ContentValues();
        values2.put("gold", game.userGold);
        values2.put("diamond", game.userDiamond);
        db2.update("user_progress", values2, "id=?", new String[]{String.valueOf(game.userID)});
        db2.close();

        SQLiteDatabase db = game.gameDatabaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_level", game.userLevel);
        values.put("user_points", game.userPoints);
        db.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(game.levelGameMode)});
        db.close();

        if (game.soundControl) {
            MediaPlayer mediaPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            mediaPlayer.setVolume(1f, 1f);
            mediaPlayer.start();
            new Handler().postDelayed(new MediaReleaseTaskG12(game, mediaPlayer), 1700);
        }

        ValueAnimator moveAnimator = ValueAnimator.ofInt(game.savedMovesLeft, 0);
        moveAnimator.setDuration(1800);
        moveAnimator.addUpdateListener(new CareerGame12UpdateListener(game));
        moveAnimator.start();

        ValueAnimator scoreAnimator = ValueAnimator.ofInt(game.streakCount, game.pendingPoints);
        scoreAnimator.setDuration(1800);
        scoreAnimator.addUpdateListener(new Game12AnimUpdater(game));
        scoreAnimator.start();
    }
}
