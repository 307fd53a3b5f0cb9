/*
 * Finishes a won ClassicGame12 level by turning leftover moves into points and storing gold,
 * diamonds, the next level and total points in SQLite. It then plays a sound and runs two 1800 ms
 * counters. attemptCount keeps the score from before the bonus, so the point counter can rise from
 * it to the new bonusPoints. At the same time, the moves counter falls from movesLeft to zero.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class ScoreSaveTask12 implements Runnable {
    public final ClassicGame12 game;

    public ScoreSaveTask12(ClassicGame12 game) {
        this.game = game;
    }

    @Override
    public void run() {

        game.attemptCount = game.bonusPoints;
        // For example, bonusPoints 40, movesLeft 5 and levelPoints 10 give 90, and the point
        // counter runs from 40 to 90.
        game.bonusPoints += game.movesLeft * game.levelPoints;
        // A negative total is copied into comboCount; otherwise comboCount is reset to 0.
        if (game.bonusPoints >= 0) {
            game.comboCount = 0;
        }
        else{
            game.comboCount = game.bonusPoints;
        }
        game.userPoints += game.bonusPoints;
        game.gold += game.goldReward;

        SQLiteDatabase database = game.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("gold", Integer.valueOf(game.gold));
        values.put("diamond", Integer.valueOf(game.diamonds));
        database.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
        database.close();

        SQLiteDatabase levelDatabase = game.dbHelper.getWritableDatabase();
        ContentValues levelValues = new ContentValues();
        // The level_progress row for gameMode moves to nextLevelNumber.
        levelValues.put("user_level", Integer.valueOf(game.nextLevelNumber));
        levelValues.put("user_points", Integer.valueOf(game.userPoints));
        levelDatabase.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
        levelDatabase.close();

        // 🔊 Aşama Tamamlandı Sesi
        if (game.soundEnabled) {
            final MediaPlayer effectPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            effectPlayer.setVolume(1.0f, 1.0f);
            effectPlayer.start();

            // EffectReleaseTask releases the player after 1700 ms, shortly before the 1800 ms
            // counters end.
            new Handler().postDelayed(new EffectReleaseTask(game, effectPlayer), 1700);
        }


        ValueAnimator animator = ValueAnimator.ofInt(game.movesLeft, 0); // 0'a geri say
        animator.setDuration(1800); // milisaniye cinsinden animasyon süresi
        animator.addUpdateListener(new ClassicGame12AnimatorListener(game));
        animator.start();

        ValueAnimator pointAnimation = ValueAnimator.ofInt(game.attemptCount, game.bonusPoints);
        pointAnimation.setDuration(1800); // milisaniye cinsinden animasyon süresi
        pointAnimation.addUpdateListener(new CameraDistanceListener(game));

        pointAnimation.start();
    }
}
