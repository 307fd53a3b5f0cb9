/*
 * Runs the end-of-level payout. It derives the new score from the moves left and adds it, with the
 * gold reward, to the user's totals. It writes gold and diamonds to user_progress and level and
 * points to level_progress, and can play a sound. It then animates two counters: the moves count
 * runs down to zero while the score runs up to its new value.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

import app.util.GameUtils;

public class GameRewardRunnable implements Runnable
{
    public final DynamicGame8 game;

    public GameRewardRunnable(DynamicGame8 game)
    {
        this.game = game;
    }

    @Override
    public void run()
    {
        // Points
        game.hintCounter = game.earnedPoints;

        // The old score is saved first in hintCounter so it can serve as the counter animation's
        // start value. For example, with earnedPoints 40, movesLeftSnapshot 5 and addPointsValue
        // 10: hintCounter becomes 40 and earnedPoints becomes 90.
        game.earnedPoints = game.hintCounter + game.movesLeftSnapshot * game.addPointsValue;
        // bonusCounter only holds the score when it is negative; otherwise it is zero.
        if (game.earnedPoints >=0)
        {
            game.bonusCounter = 0;
        }
        else
        {
            game.bonusCounter =game.earnedPoints;
            game.bonusCounter =game.earnedPoints;
        }

        // accumulate session points
        game.userPoints           += game.earnedPoints;

        // Coins
        game.userGold           += game.goldReward;

        // Persist progress
        SQLiteDatabase db = game.gameDatabase.getWritableDatabase();
        ContentValues values = new ContentValues();
        // Gold and diamonds are written to the row whose id matches userId.
        GameUtils.putTwoValues(game.userGold, values, "gold", game.userDiamonds, "diamond");
        db.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
        db.close();

        SQLiteDatabase levelDb = game.gameDatabase.getWritableDatabase();
        ContentValues levelValues = new ContentValues();
        // Level and points are keyed by gameMode, not by user.
        GameUtils.putTwoValues(game.userLevel, levelValues, "user_level", game.userPoints, "user_points");
        levelDb.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
        levelDb.close();

        // Visual and sound effects
        if (game.soundEnabled)
        {
            MediaPlayer mp = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            mp.setVolume(1.0f, 1.0f);
            mp.start();
            // PlayerReleaseTask is posted 1700 ms after playback starts.
            new Handler().postDelayed(new PlayerReleaseTask(game, mp), 1700);
        }

        ValueAnimator animator = ValueAnimator.ofInt(game.movesLeftSnapshot, 0);
        animator.setDuration(1800);
        animator.addUpdateListener(new Game8AnimatorUpdaterAlt(game));
        animator.start();

        // Runs over the same 1800 ms as the moves animation, so both counters finish together; in
        // the example above it counts from 40 to 90.
        ValueAnimator animator2 = ValueAnimator.ofInt(game.hintCounter, game.earnedPoints);
        animator2.setDuration(1800);
        animator2.addUpdateListener(new Game8AnimatorUpdater(game));
        animator2.start();
    }
}
