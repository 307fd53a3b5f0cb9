/*
 * An end listener for DynamicGame6 that, once the animation ends, fixes the card container after
 * index at the absolute X it was given.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

// DynamicGame6 animasyonu bitince sonraki kartın X konumunu ayarlar.
public class SlideXOnEndListener extends AnimatorListenerAdapter {
    public final DynamicGame6 game;
    public final int index;
    public final int value;

    public SlideXOnEndListener(DynamicGame6 game, int index, int value) {
        this.game = game;
        this.index = index;
        this.value = value;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index + 1 must stay below cardContainers.length; index 0 with value 250 puts
        // cardContainers[1] at X = 250.
        game.cardContainers[index + (int)1].setX(value);
    }
}
