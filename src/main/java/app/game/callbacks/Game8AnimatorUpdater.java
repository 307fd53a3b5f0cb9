/*
 * On each frame of a ValueAnimator, hands the animator and the DynamicGame8 screen's scoreText to
 * GameUtils.showAnimatedValue; the view is looked up on every frame.
 */
package app.game.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame8;

public class Game8AnimatorUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final DynamicGame8 game;

    public Game8AnimatorUpdater(DynamicGame8 activity)
    {
        game = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        GameUtils.showAnimatedValue(animation, game.scoreText);
    }
}
