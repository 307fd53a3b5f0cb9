/*
 * Puts each frame's animated value into the DynamicGame18 score text, so a ValueAnimator counts
 * the score on screen; toString() handles int or float animators.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame18;

public class GameAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener{

    public final DynamicGame18 game;

    public GameAnimatorUpdater(DynamicGame18 game){
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        game.scoreText.setText(animator.getAnimatedValue().toString());
    }

}
