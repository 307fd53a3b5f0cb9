/*
 * Adds the end-of-level bonus to the score and gold, saves the new totals to the database, then
 * plays a sound and animates the counters. Earned points grow by the remaining moves times points
 * per match. Gold and diamond go to the user_progress row for the user, and level and points go to
 * the level_progress row for the game mode. Two 1.8-second animators then run together: one counts
 * the moves down to zero and one counts the points up to the new total.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

import app.util.GameUtils;

public class RewardTask implements Runnable {
    public final DynamicGame6 game;
    public RewardTask(DynamicGame6 game) {
        this.game = game;
    }
    @Override
    public void run() {
        game.lastValue = game.earnedPoints;
        // Example: earnedPoints 40, finalMoves 5, pointsPerMatch 10 gives lastValue 40 and
        // earnedPoints 90.
        game.earnedPoints = game.lastValue + (game.finalMoves * game.pointsPerMatch);
        // Eğer değerimiz 0 veya üzeriyse resetliyoruz
        if (game.earnedPoints >= 0) {
            // A non-negative result clears totalScore, and only a negative one is kept there.
            game.totalScore = 0;
        } else {
            game.totalScore = game.earnedPoints;
            game.totalScore = game.earnedPoints;
        }

        game.points += game.earnedPoints;
        game.gold += game.goldReward;
        SQLiteDatabase db = game.dbHelper.getWritableDatabase();
        ContentValues values1 = new ContentValues();
        GameUtils.putTwoValues(game.gold,values1,"gold",game.diamonds,"diamond");
        db.update("user_progress",values1,"id=?",new String[]{String.valueOf(game.userId)});
        db.close();
        SQLiteDatabase db1 = game.dbHelper.getWritableDatabase();
        ContentValues values2 = new ContentValues();
        GameUtils.putTwoValues(game.userLevel,values2, "user_level", game.points, "user_points");
        db1.update("level_progress", values2, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
        db1.close();

        if(game.volumeOn) {
            MediaPlayer _mediaPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            _mediaPlayer.setVolume(1.0f, 1.0f);
            _mediaPlayer.start();
            // The player is handed to Game6SoundReleaserC, which is posted 1.7 s later on this
            // thread's Handler.
            new Handler().postDelayed(new Game6SoundReleaserC(game,_mediaPlayer), 1700);
        }
        ValueAnimator animator = ValueAnimator.ofInt(game.finalMoves,0);
        animator.setDuration(1800);
        animator.addUpdateListener(new SecondValueUpdateListener(game));
        animator.start();

        ValueAnimator animator1 = ValueAnimator.ofInt(game.lastValue,game.earnedPoints);
        animator1.setDuration(1800);
        animator1.addUpdateListener(new FirstValueUpdateListener(game));
        animator1.start();
    }
}
