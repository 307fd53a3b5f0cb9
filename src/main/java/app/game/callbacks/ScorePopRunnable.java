/*
 * Applies a points bonus on DynamicGame8: it plays the pop clip when sound is on, adds
 * addPointsValue to earnedPoints, shown in scoreText, and to bonusCounter, then animates the bonus
 * label.
 */
package app.game.callbacks;

import android.media.MediaPlayer;
import android.os.Handler;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class ScorePopRunnable implements Runnable {

    public final DynamicGame8 game;

    public ScorePopRunnable(DynamicGame8 game){
        this.game = game;
    }

    @Override
    public void run(){

        //eğer ses açık durumdaysa
        if(game.soundEnabled){
            MediaPlayer correctSound = MediaPlayer.create(game.getApplicationContext(), R.raw.pop_button);
            correctSound.start();
            // The clip's player is passed to Game8SoundReleaserB, posted 500 ms later on this
            // thread's Handler.
            new Handler().postDelayed(new Game8SoundReleaserB(game,correctSound),500);
        }

        //Oyun skorumuzu bildirimin değeri kadar yükseltiyoruz
        game.earnedPoints += game.addPointsValue;
        game.scoreText.setText(String.valueOf(game.earnedPoints));

        //Ve bonus sayacını da bildirimin değeri kadar artırıyoruz
        game.bonusCounter += game.addPointsValue;
        game.addPointsText.startAnimation(game.pointsAnim);
    }

}
