/*
 * Runnable that settles a finished ClassicGame18 round. It adds a bonus of remaining moves times
 * pointsForLevel to pointsReward and credits points and gold to the user. It then writes gold,
 * diamonds, level and points to two SQLite tables, optionally plays a sound and starts two
 * 1.8-second count animations. Both animations read values computed at the start, so that
 * arithmetic must stay before them.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame18;

public class SaveProgressTask implements Runnable {
    public final ClassicGame18 game;

    public SaveProgressTask(ClassicGame18 game) {
        this.game = game;
    }

    @Override
    public void run() {
        int illuminatedBonus;

        // spareCounter keeps the reward before the bonus and is the start value of the points
        // animation below.
        this.game.spareCounter = this.game.pointsReward;
        // Example: pointsReward 50, savedMovesLeft 3 and pointsForLevel 10 give 50 + 3 × 10 = 80.
        this.game.pointsReward += this.game.savedMovesLeft * this.game.pointsForLevel;
        // bonusCounter is 0 for a total of zero or more; a negative total such as -20 is stored in
        // it as -20.
        if (this.game.pointsReward >= 0) {
            this.game.bonusCounter = 0;
        } else {
            illuminatedBonus = this.game.pointsReward;
            this.game.bonusCounter = illuminatedBonus;
        }
        // The whole total, bonus included, goes into userPoints, so a negative total lowers it.
        this.game.userPoints += this.game.pointsReward;
        this.game.userGold += this.game.goldReward;

        // Update user progress in database
        SQLiteDatabase db = this.game.databaseHelper.getWritableDatabase();
        ContentValues userContentValues = new ContentValues();
        userContentValues.put("gold", this.game.userGold);
        userContentValues.put("diamond", this.game.userDiamonds);
        // Only the row whose id equals userId changes; if no row matches, nothing is written.
        db.update("user_progress", userContentValues, "id=?", new String[]{String.valueOf(this.game.userId)});
        db.close();

        // Update level progress in database
        SQLiteDatabase levelDb = this.game.databaseHelper.getWritableDatabase();
        ContentValues levelContentValues = new ContentValues();
        levelContentValues.put("user_level", this.game.userLevel);
        levelContentValues.put("user_points", this.game.userPoints);
        // Every level_progress row with this game_mode gets the same user_level and user_points.
        levelDb.update("level_progress", levelContentValues, "game_mode=?", new String[]{String.valueOf(this.game.savedGameMode)});
        levelDb.close();

        // Play spinner sound if volume is on
        if (this.game.volumeOn) {
            MediaPlayer victorySound = MediaPlayer.create(this.game.getApplicationContext(), R.raw.spinner);
            victorySound.setVolume(1.0f, 1.0f);
            victorySound.start();
            // The spinner player is handed to PlayerReleaser18B after 1700 ms, which is shorter
            // than the 1800 ms animations.
            new Handler().postDelayed(new PlayerReleaser18B(this.game, victorySound), 1700L);
        }

        // Animate remaining moves score
        ValueAnimator movesAnimator = ValueAnimator.ofInt(this.game.savedMovesLeft, 0);
        movesAnimator.setDuration(1800L);
        movesAnimator.addUpdateListener(new ScoreUpdateListener(this.game));
        movesAnimator.start();

        // Animate points reward
        ValueAnimator pointsAnimator = ValueAnimator.ofInt(this.game.spareCounter, this.game.pointsReward);
        pointsAnimator.setDuration(1800L);
        pointsAnimator.addUpdateListener(new MultiplierUpdateListener(this.game));
        pointsAnimator.start();
    }
}
