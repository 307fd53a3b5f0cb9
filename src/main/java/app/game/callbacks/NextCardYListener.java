package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

/**
 * On animation end, places the card after index at an absolute Y.
 */
public   class NextCardYListener extends AnimatorListenerAdapter {
    public final DynamicGame10 game;
    public final int  index;
    public final int  position;
    public NextCardYListener(DynamicGame10 game, int  index, int  position) {
        this.game = game;
        this.index = index;
        this.position = position;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Yeniden hizalama için bir sonraki kartın Y konumunu ayarlıyoruz
        // Setting the next card's Y position for realignment
        game.cardLayouts[index+1].setY(position);
    }

}
