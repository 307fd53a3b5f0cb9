/*
 * Applies the end-of-level bonus for CareerGame6 and then animates it. It adds remainingCount
 * times pointsGain to levelScore and derives totalPoints. It then adds the score and totalGold to
 * the user totals and saves gold, diamonds, level and points to the database. Finally it starts
 * two 1800 ms count animations and, when sound is on, a spinner sound that a later task receives.
 */
package app.career.effects;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame6;

import app.util.GameUtils;

public class CareerScoreUpdater implements Runnable {
    public final CareerGame6 game;

    public CareerScoreUpdater(CareerGame6 game) {
        this.game = game;
    }

    @Override
    public void run() {
        int lastScore = game.levelScore;
        // The score before the bonus is kept in unusedCounterOne as the start value of the score
        // animation.
        game.unusedCounterOne = lastScore;
        // For example, 4 remaining with a gain of 10 adds 40, taking a levelScore of 100 to 140.
        int scoreIncrement = game.remainingCount*game.pointsGain;

        game.levelScore = lastScore + scoreIncrement;

        // totalPoints holds the level score only when it is below zero, otherwise 0.
        if (game.levelScore>= 0) {
            game.totalPoints = 0;
        } else {
            int negativeScore = game.levelScore;
            game.totalPoints = negativeScore;
        }

        // The full levelScore, including the bonus, goes into userPoints, which is then saved as
        // user_points.
        game.userPoints += game.levelScore;

        game.userGold += game.totalGold;

        SQLiteOpenHelper dbHelper20 = game.databaseHelper;
        int userId20 = game.userId;
        int goldMultiplier20 = game.userGold;
        int diamondMultiplier20 = game.userDiamond;
        SQLiteDatabase dbWriter20 = dbHelper20.getWritableDatabase();
        ContentValues values20 = new ContentValues();
        GameUtils.putTwoValues(goldMultiplier20, values20, "gold", diamondMultiplier20, "diamond");
        dbWriter20.update("user_progress", values20, "id=?", new String[]{String.valueOf(userId20)});
        dbWriter20.close();

        SQLiteOpenHelper dbHelper21 = game.databaseHelper;
        String modeName21 = game.progressGameMode;
        int userLevel21 = game.userLevel;
        int highScore21 = game.userPoints;
        SQLiteDatabase dbWriter21 = dbHelper21.getWritableDatabase();
        ContentValues values21 = new ContentValues();
        GameUtils.putTwoValues(userLevel21, values21, "user_level", highScore21, "user_points");
        // The level_progress row is matched on game_mode against game.progressGameMode.
        dbWriter21.update("level_progress", values21, "game_mode=?", new String[]{String.valueOf(modeName21)});
        dbWriter21.close();

        if (game.soundEnabled) {
            MediaPlayer sound = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            float volControl1 = 1.0F;
            float volControl2 = 1.0F;
            sound.setVolume(volControl1, volControl2);
            sound.start();

            // ReleaseSoundTask6C receives the playing sound 1700 ms later, just before the 1800 ms
            // count animations finish.
            new Handler().postDelayed(new ReleaseSoundTask6C(game, sound), 1700);
        }

        // This counts remainingCount down to 0 through TextUpdateListenerS while the score rises
        // from the old value to the new one through TextUpdateListenerR.
        ValueAnimator lastCount = ValueAnimator.ofInt(game.remainingCount, 0);
        lastCount.setDuration(1800);

        lastCount.addUpdateListener(new TextUpdateListenerS(game));
        lastCount.start();

        ValueAnimator mainScoreAnimator = ValueAnimator.ofInt(game.unusedCounterOne, game.levelScore);
        mainScoreAnimator.setDuration(1800);
        mainScoreAnimator.addUpdateListener(new TextUpdateListenerR(game));
        mainScoreAnimator.start();
    }
}
