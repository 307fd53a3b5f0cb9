package app.career.effects;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame8;

import app.util.GameUtils;

/**
 * Settles the end-of-level bonus: it computes the gold bonus, saves points, gold and diamonds,
 * plays the spinner sound and counts the remaining moves down on screen.
 */
public class SpinResultRunnable implements Runnable {
    public final CareerGame8 game;
    public SpinResultRunnable(CareerGame8 game) {
        this.game = game;
    }
    @Override
    public void run() {
        // KAZANILAN ALTIN
        game.timerBonus = game.totalPoints;
        // timerBonus must take the old totalPoints before it is overwritten. Example: 4 moves at 10
        // points each plus a previous 20 gives timerBonus 20 and totalPoints 60.
        game.totalPoints = (game.movesSnapshot * game.pointsPerMatch) + game.timerBonus;

        // matchCount keeps the total only when it is negative; otherwise it is reset to 0.
        if (game.totalPoints < 0) {
            game.matchCount = game.totalPoints;
        } else {
            game.matchCount = 0;
        }

        game.userPoints += game.totalPoints;
        game.gold += game.totalGold;

        // Veritabanı güncelleme
        SQLiteOpenHelper dbHelper1 = game.databaseHelper;
        int userId = game.userId;
        int userDiamond = game.diamond;
        SQLiteDatabase db1 = dbHelper1.getWritableDatabase();
        ContentValues addDiamond = new ContentValues();
        // The user_progress row for userId gets the new gold and the unchanged diamond count.
        GameUtils.putTwoValues(game.gold, addDiamond, "gold", userDiamond, "diamond");
        db1.update("user_progress", addDiamond, "id=?", new String[]{String.valueOf(userId)});
        db1.close();

        SQLiteOpenHelper databaseHelper = game.databaseHelper;
        String gameMode = game.levelGameMode;
        int challengeLevel = game.userLevel;
        int score = game.userPoints;
        SQLiteDatabase db2 = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        GameUtils.putTwoValues(challengeLevel, values, "user_level", score, "user_points");
        // The level and points are written to every level_progress row whose game_mode matches
        // levelGameMode.
        db2.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(gameMode)});
        db2.close();

        // ses çalma
        if (game.soundEnabled) {
            // The player is released 1700 ms after starting, so each bonus creates and frees its
            // own player.
            final MediaPlayer successPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            successPlayer.setVolume(1.0f, 1.0f);
            successPlayer.start();
            new Handler().postDelayed(new PlayerReleaseTask(game, successPlayer), 1700);
        }

        // Kalan hamle sayısını sıfıra doğru say
        ValueAnimator animator = ValueAnimator.ofInt(game.movesSnapshot, 0);
        // Both counters run for 1800 ms, so the moves reach 0 at the same moment the score reaches
        // its new total.
        animator.setDuration(1800);
        animator.addUpdateListener(new AnimatorUpdateListenerA1(game));
        animator.start();
        // BONUS ALTIN SPIN EFEKTI
        ValueAnimator valueAnimator = ValueAnimator.ofInt(game.timerBonus, game.totalPoints);
        // The score display spins from the score before the bonus up to the new total.
        valueAnimator.setDuration(1800);
        valueAnimator.addUpdateListener(new AnimatorUpdateListenerZ0(game));
        valueAnimator.start();
    }
}
