/*
 * Runnable that releases the MediaPlayer given to its constructor. ClassicGame6FlipStarter posts
 * it 500 ms after starting the R.raw.wrong clip.
 */
package app.classic.callbacks;

import android.media.MediaPlayer;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame6;

public class ClassicGame6SoundRelease implements Runnable{
    public final MediaPlayer sound;
    public ClassicGame6SoundRelease(ClassicGame6 game,MediaPlayer sound) {
        this.sound = sound;

    }

    @Override
    public void run() {
        sound.release();
    }

}
