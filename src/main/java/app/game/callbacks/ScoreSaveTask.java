/*
 * Works on shared DynamicGame12 fields in a fixed order. The old bonusPoints is kept, the new
 * totals are computed, and both tables are written from those totals. Only then do the two 1800 ms
 * animators start, running from the old values to the new ones.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

/**
 * Folds the moves bonus into this round's points, adds the round's points and gold to the running
 * totals, writes them to user_progress and level_progress, then plays a sound and starts the score
 * animations.
 */
public class ScoreSaveTask implements Runnable {
    public final DynamicGame12 game;

    public ScoreSaveTask(DynamicGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // Saved before bonusPoints changes, so the second animator can count up from the value it
        // had before the moves bonus.
        game.extraCounter = game.bonusPoints;
        // Example: bonusPoints 40, remainingMoves 5 and pointsPerMatch 3 give 40 + 15 = 55.
        game.bonusPoints = game.bonusPoints + (game.remainingMoves * game.pointsPerMatch);
        // extraScore holds the round total only when it is negative, and 0 otherwise.
        if (game.bonusPoints >= 0) {
            game.extraScore = 0;
        } else {
            game.extraScore = game.bonusPoints;
        }
        // A negative round total lowers userPoints as well.
        game.userPoints = game.userPoints + game.bonusPoints;
        game.userGold = game.userGold + game.goldReward;
        SQLiteOpenHelper dbHelper = game.dbHelper;
        int userId = game.userId;
        int diamond = game.userDiamonds;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("gold", game.userGold);
        values.put("diamond", diamond);
        // Only the row whose id equals userId changes; diamonds are written back unchanged.
        db.update("user_progress", values, "id=?", new String[]{String.valueOf(userId)});
        db.close();
        SQLiteOpenHelper dbHelperObj = game.dbHelper;
        String levelMode = game.gameMode;
        // user_level takes nextLevelNumber, and every level_progress row with this gameMode is
        // updated.
        int levelFlag = game.nextLevelNumber;
        int levelProgress = game.userPoints;
        SQLiteDatabase db2 = dbHelperObj.getWritableDatabase();
        ContentValues levelProgressValues = new ContentValues();
        levelProgressValues.put("user_level", levelFlag);
        levelProgressValues.put("user_points", levelProgress);
        db2.update("level_progress", levelProgressValues, "game_mode=?", new String[]{String.valueOf(levelMode)});
        db2.close();
        if (game.soundOn) {
            MediaPlayer gameSoundPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            gameSoundPlayer.setVolume(1.0f, 1.0f);
            gameSoundPlayer.start();
            // The player is passed to Game12MediaRelease after 1700 ms.
            new Handler().postDelayed(new Game12MediaRelease(game, gameSoundPlayer), 1700);
        }
        // Counts remainingMoves down to 0 for display only; the field itself is left unchanged.
        ValueAnimator valueAnimator1 = ValueAnimator.ofInt(game.remainingMoves, 0);
        valueAnimator1.setDuration(1800);
        valueAnimator1.addUpdateListener(new Game12AnimationUpdater(game));
        valueAnimator1.start();
        // With the example above, this animates from 40 up to 55.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(game.extraCounter, game.bonusPoints);
        valueAnimator.setDuration(1800);
        valueAnimator.addUpdateListener(new CameraDistanceUpdateListener(game));
        valueAnimator.start();

    }
}
