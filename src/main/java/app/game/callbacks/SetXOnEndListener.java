/*
 * An end listener for DynamicGame8 that, when its animation finishes, places boardSlots[index] at
 * the absolute X passed in, using index itself rather than the next slot.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

// DynamicGame8 animasyonu bitince bir slotun X konumunu ayarlar.
public class SetXOnEndListener extends AnimatorListenerAdapter {
    public final DynamicGame8 game;
    public final int index;
    public final int value;

    public SetXOnEndListener(DynamicGame8 game, int index, int value) {
        this.game = game;
        this.index = index;
        this.value = value;
    }

    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Example: index 2 and value 150 put boardSlots[2] at X = 150.
        game.boardSlots[index].setX(value);
    }
}
