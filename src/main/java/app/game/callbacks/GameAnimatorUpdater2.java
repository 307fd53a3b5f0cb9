/*
 * Puts each frame's animated value into the DynamicGame18 moves text, so a ValueAnimator counts
 * the move total on screen; toString() handles int or float animators.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class GameAnimatorUpdater2 implements ValueAnimator.AnimatorUpdateListener{

    public final DynamicGame18 game;

    public GameAnimatorUpdater2(DynamicGame18 game){
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        game.moveText.setText(animator.getAnimatedValue().toString());
    }

}
