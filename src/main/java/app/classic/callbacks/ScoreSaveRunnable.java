/*
 * Ends a ClassicGame8 round. It turns the moves left into extra points and adds those points and
 * goldReward to the player's totals. It writes the totals to user_progress and level_progress,
 * plays a sound if sound is enabled, and animates the counters. Each run adds to userPoints and
 * userGold again, so it must run only once per round.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import app.util.GameUtils;
import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame8;

public class ScoreSaveRunnable implements Runnable {
    public final ClassicGame8 game;

    public ScoreSaveRunnable(ClassicGame8 game) {
        this.game = game;
    }

    @Override
    public void run() {

        // The previous earnedPoints is kept in bonusPoints as the animation's starting value.
        // Example: earnedPoints 40, remainingAtEnd 5 and pointsPerMatch 10 give 40 + 50 = 90.
        game.bonusPoints = game.earnedPoints;
        game.earnedPoints = game.bonusPoints + (game.remainingAtEnd * game.pointsPerMatch);

        // scoreTotal holds the total only when it went negative, otherwise 0.
        game.scoreTotal = game.earnedPoints < 0 ? game.earnedPoints : 0;


        // userPoints is raised before the database write, so the stored user_points include this
        // round.
        game.userPoints += game.earnedPoints;
        game.userGold += game.goldReward;
        SQLiteDatabase db_user = game.dbHelper.getWritableDatabase();
        ContentValues values_user = new ContentValues();
        GameUtils.putTwoValues(game.userGold, values_user, "gold", game.userDiamond, "diamond");
        db_user.update("user_progress", values_user, "id=?", new String[]{String.valueOf(game.userId)});
        db_user.close();

        SQLiteDatabase db = game.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Here user_level takes listColumnCount, while the level_progress row is chosen by
        // gameMode.
        GameUtils.putTwoValues(game.listColumnCount, values, "user_level", game.userPoints, "user_points");
        db.update("level_progress", values, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
        db.close();

        if (game.soundEnabled) {
            MediaPlayer mp = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            mp.setVolume(1.0f, 1.0f);
            mp.start();

            // The player is handed to ReleasePlayerTask8B after 1700 ms, just short of the 1800 ms
            // the counters take.
            new Handler().postDelayed(new ReleasePlayerTask8B(game, mp), 1700);
        }


        // Both animators run for 1800 ms together: one counts remainingAtEnd down to 0, and the
        // other counts from bonusPoints up to the new earnedPoints, 40 to 90 in the example.
        ValueAnimator animator = ValueAnimator.ofInt(game.remainingAtEnd, 0);
        animator.setDuration(1800);
        animator.addUpdateListener(new ScoreAnimatorListenerB(game));
        animator.start();


        ValueAnimator animator2 = ValueAnimator.ofInt(game.bonusPoints, game.earnedPoints);
        animator2.setDuration(1800);
        animator2.addUpdateListener(new ScoreAnimatorListenerA(game));
        animator2.start();


    }
}
