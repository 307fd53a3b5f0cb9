/*
 * Applies a spin to CareerGame18. It adds spinFactorA steps of pointStep to totalPoints, keeps a
 * negative total as sessionScore, and adds points and gold to the user's totals. Those totals are
 * written to user_progress and level_progress. It then plays an optional sound and animates two
 * counters for 1800 ms. The old total is saved first so the number animator can run from the old
 * value to the new one.
 */
package app.career.effects;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame18;

public class CareerGame18SpinTask implements Runnable {

    public final CareerGame18 game;

    public CareerGame18SpinTask(CareerGame18 game) {
        this.game = game;
    }

    @Override
    public void run() {

        // Saved before the change, because numberAnimator below counts from this value to the new
        // total.
        this.game.spinStartValue = this.game.totalPoints;

        // Example: totalPoints -20, spinFactorA 3 and pointStep 10 give 10, so sessionScore
        // becomes 0. With spinFactorA 1 the result is -10, and that is kept as sessionScore.
        this.game.totalPoints += this.game.spinFactorA * this.game.pointStep;

        // only a negative result is kept as the remainder
        if (this.game.totalPoints >= 0) {
            this.game.sessionScore = 0;
        } else {
            this.game.sessionScore = this.game.totalPoints;
            this.game.sessionScore = this.game.totalPoints;
        }

        // The whole totalPoints, negative or not, is added to userPoints, and totalGold is added
        // to userGold.
        this.game.userPoints += this.game.totalPoints;
        this.game.userGold += this.game.totalGold;

        // Gold and diamonds go to the user_progress row matched by id. Level and points go to
        // every level_progress row matching gameMode. Each update opens and closes its own
        // database handle.
        SQLiteOpenHelper progressHelper = this.game.dbHelper;
        int userId = this.game.userId;
        int gold = this.game.userGold;
        int diamonds = this.game.userDiamond;
        SQLiteDatabase db1 = progressHelper.getWritableDatabase();
        ContentValues cv1 = new ContentValues();
        cv1.put("gold", gold);
        cv1.put("diamond", diamonds);
        db1.update("user_progress", cv1, "id=?", new String[]{String.valueOf(userId)});
        db1.close();


        SQLiteOpenHelper levelHelper = this.game.dbHelper;
        String gameMode = this.game.gameMode;
        int userLevel = this.game.userLevel;
        int userPoints = this.game.userPoints;
        SQLiteDatabase db2 = levelHelper.getWritableDatabase();
        ContentValues cv2 = new ContentValues();
        cv2.put("user_level", userLevel);
        cv2.put("user_points", userPoints);
        db2.update("level_progress", cv2, "game_mode=?", new String[]{String.valueOf(gameMode)});
        db2.close();


        // The spinner sound plays only when sound is on. Its player is handed to
        // ReleaseSoundTask18, which is posted 1700 ms later on the calling thread's Looper.
        if (this.game.soundEnabled) {

            MediaPlayer spinnerSound = MediaPlayer.create(this.game.getApplicationContext(), R.raw.spinner);
            spinnerSound.setVolume(1.0f, 1.0f);
            spinnerSound.start();

            new Handler().postDelayed(new ReleaseSoundTask18(this.game, spinnerSound), 1700);
        }

        // Both animators run for 1800 ms and start together. This one goes from spinFactorA to 0;
        // the next goes from the saved start value to the new totalPoints, each with its own
        // listener.
        ValueAnimator spinProgressAnimator = ValueAnimator.ofInt(this.game.spinFactorA, 0);
        spinProgressAnimator.setDuration(1800);
        spinProgressAnimator.addUpdateListener(new ProgressUpdateListener2(this.game));
        spinProgressAnimator.start();

        ValueAnimator numberAnimator = ValueAnimator.ofInt(this.game.spinStartValue, this.game.totalPoints);
        numberAnimator.setDuration(1800);
        numberAnimator.addUpdateListener(new ProgressUpdateListener(this.game));
        numberAnimator.start();

    }

}
