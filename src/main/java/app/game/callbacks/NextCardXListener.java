package app.game.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame10;

/**
 * On animation end, places the card after index at an absolute X.
 */
public   class NextCardXListener extends AnimatorListenerAdapter {
    public final DynamicGame10 game;
    public final int  index;
    public final int  position;
    public NextCardXListener(DynamicGame10 game, int  index, int  position) {
        this.game = game;
        this.index = index;
        this.position = position;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Yeniden hizalama için bir sonraki kartın X konumunu ayarlıyoruz
        // Setting the next card's X position for realignment
        game.cardLayouts[index+1].setX(position);
    }

}
