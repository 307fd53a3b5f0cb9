/*
 * Adds a per-move bonus to the level's points reward, then credits points and gold to the player
 * and saves them to user_progress and level_progress. If sound is on, it plays a spinner sound and
 * hands the player to SoundReleaseRunnable16 after 1700 ms. It then runs two 1800 ms animations:
 * one counts the remaining moves down to zero, the other counts points from the old reward up to
 * the new one.
 */
package app.career.effects;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.careerscreen.CareerGame16;

public class GameEndSaveTask implements Runnable{
    public final CareerGame16 game;

    public GameEndSaveTask(CareerGame16 game) {
        this.game = game;
    }

    @Override
    public void run() {

        // Remaining moves are converted into extra points
        game.bonusMoveCount = game.pointsReward;
        // Example: reward 50, movesAtEnd 4 and scoreIncrement 10 give 50 + 4 * 10 = 90, while
        // bonusMoveCount keeps the pre-bonus 50.
        game.pointsReward = game.pointsReward + ((game.movesAtEnd) * game.scoreIncrement);
        // pendingCardCount takes the reward only when it is negative; a reward of zero or more
        // leaves it at 0.
        if (game.pointsReward >= 0) {
            game.pendingCardCount = 0;
            game.pendingCardCount = 0;
        } else {
            game.pendingCardCount = game.pointsReward;
            game.pendingCardCount = game.pointsReward;
        }
        game.userPoints += game.pointsReward;
        game.gold += game.goldReward;
        // Diamonds are written back unchanged beside the new gold, in the row matching userId.
        SQLiteDatabase db = game.dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        GameUtils.putTwoValues(game.gold, values, "gold", game.diamonds, "diamond");
        db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
        db.close();
        SQLiteDatabase db2 = game.dbHelper.getWritableDatabase();
        ContentValues values2 = new ContentValues();
        GameUtils.putTwoValues(game.userLevel, values2, "user_level", game.userPoints, "user_points");
        // Level and points are keyed by gameMode, so every level_progress row for that mode is
        // updated.
        db2.update("level_progress", values2, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
        db2.close();
        if (game.soundEnabled) {
            final MediaPlayer player = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            float volume = 1;
            player.setVolume(volume, volume);
            player.start();
            new Handler().postDelayed(new SoundReleaseRunnable16(game, player), 1700);
        }
        ValueAnimator bonusRemainingAnimator = ValueAnimator.ofInt(game.movesAtEnd, 0);
        bonusRemainingAnimator.setDuration(1800);
        bonusRemainingAnimator.addUpdateListener(new AnimatorUpdateHandler2(game));
        bonusRemainingAnimator.start();


        // Starts at the pre-bonus reward, so in the example above the counter runs from 50 to 90.
        ValueAnimator pointsAnimator = ValueAnimator.ofInt(game.bonusMoveCount, game.pointsReward);
        pointsAnimator.setDuration(1800);
        pointsAnimator.addUpdateListener(new AnimatorUpdateHandler(game));
        pointsAnimator.start();
    }
}
