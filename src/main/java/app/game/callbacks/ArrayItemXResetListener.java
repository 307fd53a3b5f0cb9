/*
 * When an animation ends, puts the layout at the given index of the game's cardLayouts at the X
 * captured at construction, so the card lands exactly there whatever translation the animator
 * left; the index must be inside cardLayouts.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

public class ArrayItemXResetListener extends AnimatorListenerAdapter{

    public final DynamicGame10 game;
    public final int index;
    public final int xPosition;

    public ArrayItemXResetListener(DynamicGame10 game, int index, int xPosition){
        this.game = game;
        this.index = index;
        this.xPosition = xPosition;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        game.cardLayouts[index].setX(xPosition);
    }

}
