package app.career.effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.careerscreen.CareerGame10;

/**
 * When an animation ends, sets the card slot at index in the game's cardSlots array to the stored
 * yPosition. The index must lie within the array, or an exception is thrown.
 */
public class YResetListener extends AnimatorListenerAdapter {
    public final CareerGame10 game;
    public final int index;
    public final int yPosition;
    public YResetListener(CareerGame10 game, int index, int yPosition){
        this.game = game;
        this.index = index;
        this.yPosition = yPosition;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        game.cardSlots[index].setY(yPosition);
    }
}
