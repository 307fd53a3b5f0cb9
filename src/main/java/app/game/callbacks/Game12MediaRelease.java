/*
 * Frees the given MediaPlayer when run; the game argument is not kept, and the player must not be
 * used afterwards.
 */
package app.game.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

public class Game12MediaRelease implements Runnable{

    public final MediaPlayer p;

    public Game12MediaRelease(DynamicGame12 game,MediaPlayer p){
        this.p = p;
    }

    @Override
    public void run(){
        p.release();
    }

}
