/*
 * An end listener for DynamicGame8 that, once the animation ends, fixes the board slot after index
 * at the absolute Y it was given.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

// DynamicGame8 animasyonu bitince sonraki slotun Y konumunu ayarlar.
public class SlideYOnEndListener extends AnimatorListenerAdapter {
    public final DynamicGame8 game;
    public final int index;
    public final int value;

    public SlideYOnEndListener(DynamicGame8 game, int index, int value) {
        this.game = game;
        this.index = index;
        this.value = value;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // index + 1 must stay below boardSlots.length; index 3 with value 600 puts boardSlots[4]
        // at Y = 600.
        game.boardSlots[index + (int)1].setY(value);
    }
}
