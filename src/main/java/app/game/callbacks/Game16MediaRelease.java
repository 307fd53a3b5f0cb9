/*
 * Releases the given MediaPlayer when run; the game argument is ignored, and the player is
 * unusable after this call.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame16;

public class Game16MediaRelease implements Runnable{

    public final MediaPlayer p;

    public Game16MediaRelease(DynamicGame16 game,MediaPlayer p){
        this.p = p;
    }

    @Override
    public void run(){
        p.release();
    }

}
