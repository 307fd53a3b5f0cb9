/*
 * When an animation ends, sets the card view at cardSlots[index] to the absolute X given as
 * position, so the card lands exactly on its slot whatever value the animation finished on.
 */
package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

public   class CardXListener extends AnimatorListenerAdapter {
    public final  DynamicGame12 game;
    public final int index;
    public final  int position;

    public CardXListener(DynamicGame12 game, int index, int position) {
        this.game = game;
        this.index = index;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Kartı hedef X konumuna yerleştiriyoruz
        // Placing the card at its target X position
        game.cardSlots[index].setX(position);
    }

}
