/*
 * Settles a ClassicGame16 level's score. It adds a bonus for each unused move to the earned
 * points, adds those points and the gold reward to the player's totals and saves them. It then
 * plays a sound and animates the move counter down and the score up together. spareCounter holds
 * the pre-bonus points so the score animation starts from the old value.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame16;

public class GameProgressSaver implements Runnable {
    public final ClassicGame16 game;

    public GameProgressSaver(ClassicGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        game.spareCounter = game.earnedPoints;
        // Example: earnedPoints 40, addPointsValue 5, remainingMoves 3 gives 40 + 15 = 55.
        game.earnedPoints = game.earnedPoints + (game.addPointsValue * game.remainingMoves);
        // A negative total is kept in extraCounter; zero or more resets it to 0.
        if (game.earnedPoints >= 0) {
            game.extraCounter = 0;
        } else {
            game.extraCounter = game.earnedPoints;
            game.extraCounter = game.extraCounter;

        }

        // Example: userPoints 200 plus earnedPoints 55 gives 255.
        game.userPoints = game.userPoints + game.earnedPoints;
        game.userGold = game.userGold + game.goldReward;

        // Gold and diamond go to this user's user_progress row; user_level and user_points go to
        // every level_progress row of levelGameMode.
        SQLiteDatabase dbUserCheck = game.dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        GameUtils.putTwoValues(game.userGold, cv, "gold", game.userDiamond, "diamond");
        String whereClause = "id=?";
        String[] whereArgs = new String[]{String.valueOf(game.userId)};
        dbUserCheck.update("user_progress", cv, whereClause, whereArgs);
        dbUserCheck.close();

        SQLiteDatabase db = game.dbHelper.getWritableDatabase();
        ContentValues cv2 = new ContentValues();
        GameUtils.putTwoValues(game.userLevel, cv2, "user_level", game.userPoints, "user_points");
        String whereClause2 = "game_mode=?";
        String[] whereArgs2 = new String[]{String.valueOf(game.levelGameMode)};
        db.update("level_progress", cv2, whereClause2, whereArgs2);
        db.close();

        if (game.soundEnabled) {
            MediaPlayer mPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            mPlayer.setVolume(1f, 1f);
            mPlayer.start();
            Handler handler = new Handler();
            // ClassicGame16SoundRelease gets the player and is posted to run 1700 ms later.
            handler.postDelayed(new ClassicGame16SoundRelease(game, mPlayer), 1700);
        }

        // Count the remaining moves down to zero while the points count up
        ValueAnimator unusedAnim = ValueAnimator.ofInt(game.remainingMoves, 0);
        // Both animators last 1800 ms and start together, so the two counters move in step.
        unusedAnim.setDuration(1800);
        unusedAnim.addUpdateListener(new Game16TextUpdateListener(game));
        unusedAnim.start();

        // Counts from spareCounter up to the new total, for example from 40 to 55.
        ValueAnimator pointAnim = ValueAnimator.ofInt(game.spareCounter, game.earnedPoints);
        pointAnim.setDuration(1800);
        pointAnim.addUpdateListener(new Game16AnimUpdateListener(game));
        pointAnim.start();
    }
}
