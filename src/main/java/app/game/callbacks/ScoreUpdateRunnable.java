/*
 * Adds a move bonus to the level score when a level is won, saves the totals, and animates the
 * change. bonusCount keeps the old bonus as the start value of the points animation. The new bonus
 * is the old one plus movesLeftAtWin times pointsReward. For example, 50 + 4 × 10 gives 90, so the
 * points animation runs from 50 to 90, and userPoints grows by 90.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

import app.util.GameUtils;

public class ScoreUpdateRunnable implements Runnable {
    public final DynamicGame16 game;

    public ScoreUpdateRunnable(DynamicGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {
        DynamicGame16 dynamicGame16 = this.game;
        dynamicGame16.bonusCount = dynamicGame16.levelPointBonus;
        dynamicGame16.levelPointBonus = dynamicGame16.levelPointBonus + (dynamicGame16.movesLeftAtWin * dynamicGame16.pointsReward);
        // comboCounter becomes 0 for a non-negative bonus and copies the bonus when it is
        // negative.
        if (dynamicGame16.levelPointBonus >= 0) {
            dynamicGame16.comboCounter = 0;
        } else {
            dynamicGame16.comboCounter = dynamicGame16.levelPointBonus;
            dynamicGame16.comboCounter = dynamicGame16.levelPointBonus;
        }
        DynamicGame16 game = this.game;
        game.userPoints += game.levelPointBonus;
        DynamicGame16 activity = this.game;
        activity.userGold += activity.levelGoldBonus;
        // There are two separate writes: gold and diamond go to the user row by id, and level and
        // points go to the level_progress row for the saved game mode.
        SQLiteOpenHelper helper = activity.gameDatabase;
        int id = activity.userId;
        int diamonds = activity.userDiamonds;
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        GameUtils.putTwoValues(activity.userGold, contentValues, "gold", diamonds, "diamond");
        writableDatabase.update("user_progress", contentValues, "id=?", new String[]{String.valueOf(id)});
        writableDatabase.close();
        SQLiteOpenHelper levelHelper = activity.gameDatabase;
        String mode = activity.savedGameMode;
        int level = activity.levelStage;
        int points = activity.userPoints;
        SQLiteDatabase levelDatabase = levelHelper.getWritableDatabase();
        ContentValues levelValues = new ContentValues();
        GameUtils.putTwoValues(level, levelValues, "user_level", points, "user_points");
        levelDatabase.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(mode)});
        levelDatabase.close();
        // The spinner sound plays only with sound enabled. ReleaseSoundRunnable is posted to run
        // after 1700 ms.
        if (activity.soundEnabled) {
            MediaPlayer player = MediaPlayer.create(activity.getApplicationContext(), R.raw.spinner);
            player.setVolume(1.0f, 1.0f);
            player.start();
            new Handler().postDelayed(new ReleaseSoundRunnable(activity, player), 1700);
        }
        // Both animators run for 1800 ms at the same time: moves count down to 0 while points
        // climb to the new bonus.
        ValueAnimator movesAnimator = ValueAnimator.ofInt(activity.movesLeftAtWin, 0);
        movesAnimator.setDuration(1800L);
        movesAnimator.addUpdateListener(new CardFlipUpdaterAlt(activity));
        movesAnimator.start();
        ValueAnimator pointsAnimator = ValueAnimator.ofInt(activity.bonusCount, activity.levelPointBonus);
        pointsAnimator.setDuration(1800L);
        pointsAnimator.addUpdateListener(new CardFlipUpdater(activity));
        pointsAnimator.start();
    }
}
