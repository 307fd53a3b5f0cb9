/*
 * Settles a ClassicGame10 round by adding a bonus of finalMovesLeft times gridSize to
 * earnedPoints, adding earnedPoints and levelGoldBonus to the user's totals, and saving them. It
 * then plays a spinner sound when volume is on and runs two 1800 ms animations: moves counting
 * down to 0 and the score counting up to its new value.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame10;

import app.util.GameUtils;

public class RoundScoreTask implements Runnable {
    public final ClassicGame10 game;

    public RoundScoreTask(ClassicGame10 game) {
        this.game = game;
    }

    @Override
    public void run() {
        // previousRoundPoints keeps the score before the bonus and becomes the start of the score
        // animation. Example: earnedPoints 40, finalMovesLeft 5, gridSize 4 gives a bonus of 20,
        // so earnedPoints becomes 60 and the score animates from 40 to 60.
        game.previousRoundPoints = game.earnedPoints;
        game.earnedPoints += game.finalMovesLeft * game.gridSize;
        // zeroCounter holds the score when it is negative and 0 otherwise.
        if (game.earnedPoints < 0) {
            game.zeroCounter = game.earnedPoints;
            game.zeroCounter = game.earnedPoints;
        } else {
            game.zeroCounter = 0;
        }
        // The whole earnedPoints, not just the bonus, is added to userPoints.
        game.userPoints += game.earnedPoints;
        game.userGold += game.levelGoldBonus;
        // Gold and diamonds are saved per userRowId, and level and points per gameMode, in separate
        // updates.
        SQLiteDatabase db = game.databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        GameUtils.putTwoValues(game.userGold, values, "gold", game.userDiamonds, "diamond");
        db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userRowId)});
        db.close();
        SQLiteDatabase db2 = game.databaseHelper.getWritableDatabase();
        ContentValues values2 = new ContentValues();
        GameUtils.putTwoValues(game.userLevel, values2, "user_level", game.userPoints, "user_points");
        db2.update("level_progress", values2, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
        db2.close();
        if (game.volumeOn) {
            MediaPlayer spinnerSound = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            spinnerSound.setVolume(1, 1);
            spinnerSound.start();
            // The spinner player is passed to MediaReleaseGame10B after 1700 ms, just before the
            // 1800 ms animations end.
            new Handler().postDelayed(new MediaReleaseGame10B(game, spinnerSound), 1700);
        }
        // Each animated step goes to FlipUpdateListenerAlt for the falling moves count and to
        // FlipUpdateListener for the rising score.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(game.finalMovesLeft, 0);
        valueAnimator.setDuration(1800);
        valueAnimator.addUpdateListener(new FlipUpdateListenerAlt(game));
        valueAnimator.start();

        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(game.previousRoundPoints, game.earnedPoints);
        valueAnimator2.setDuration(1800);
        valueAnimator2.addUpdateListener(new FlipUpdateListener(game));
        valueAnimator2.start();
    }
}
