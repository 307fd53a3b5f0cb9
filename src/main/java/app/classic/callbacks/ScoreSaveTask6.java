/*
 * Finishes a won ClassicGame6 level with the same steps as ScoreSaveTask12. Leftover moves become
 * points, and gold and diamonds go to user_progress. userLevel and the total points go to
 * level_progress. A sound plays and two 1800 ms animations run. pendingStars holds the score from
 * before the bonus as the starting value of the points count-up.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class ScoreSaveTask6 implements Runnable {
    public final ClassicGame6 game;

    public ScoreSaveTask6(ClassicGame6 game) {
        this.game = game;
    }

    @Override
    public void run() {

        game.pendingStars = game.levelPoints;
        // For example, levelPoints 30, movesLeftSnapshot 4 and pointsPerMatch 5 give 50, and the
        // count runs from 30 to 50.
        game.levelPoints += game.movesLeftSnapshot * game.pointsPerMatch;
        // initialHintCount becomes 0 for a non-negative total and takes the negative total
        // otherwise.
        if (game.levelPoints >= 0) {
            game.initialHintCount = 0;
        }
        else{
            game.initialHintCount = game.levelPoints;
        }
        game.userPoints += game.levelPoints;
        game.userGold += game.bonusGold;

        SQLiteDatabase database = game.databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("gold", Integer.valueOf(game.userGold));
        values.put("diamond", Integer.valueOf(game.userDiamonds));
        database.update("user_progress", values, "id=?", new String[]{String.valueOf(game.userId)});
        database.close();

        SQLiteDatabase levelDatabase = game.databaseHelper.getWritableDatabase();
        ContentValues levelValues = new ContentValues();
        // userLevel is written as it stands; this task does not change it.
        levelValues.put("user_level", Integer.valueOf(game.userLevel));
        levelValues.put("user_points", Integer.valueOf(game.userPoints));
        levelDatabase.update("level_progress", levelValues, "game_mode=?", new String[]{String.valueOf(game.gameMode)});
        levelDatabase.close();

        // 🔊 Aşama Tamamlandı Sesi
        if (game.soundEnabled) {
            final MediaPlayer effectPlayer = MediaPlayer.create(game.getApplicationContext(), R.raw.spinner);
            effectPlayer.setVolume(1.0f, 1.0f);
            effectPlayer.start();

            // ClassicGame6ReleaseTaskB releases the player after 1700 ms, shortly before the
            // animations end.
            new Handler().postDelayed(new ClassicGame6ReleaseTaskB(game, effectPlayer), 1700);
        }


        ValueAnimator animator = ValueAnimator.ofInt(game.movesLeftSnapshot, 0); // 0'a geri say
        animator.setDuration(1800); // milisaniye cinsinden animasyon süresi
        animator.addUpdateListener(new ClassicGame6ScoreAnimationUpdater(game));
        animator.start();

        ValueAnimator pointAnimation = ValueAnimator.ofInt(game.pendingStars, game.levelPoints);
        pointAnimation.setDuration(1800); // milisaniye cinsinden animasyon süresi
        pointAnimation.addUpdateListener(new ClassicGame6AnimationUpdater(game));

        pointAnimation.start();
    }
}
