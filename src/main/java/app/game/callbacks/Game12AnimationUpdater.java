package app.game.callbacks;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame12;

import app.util.GameUtils;

public class Game12AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final DynamicGame12 game;

    public Game12AnimationUpdater(DynamicGame12 dynamicGame12) {
        this.game = dynamicGame12;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // On every animator frame, the animator and the game's moveText are handed to
        // GameUtils.showAnimatedValue.
        GameUtils.showAnimatedValue(valueAnimator, game.moveText);
    }
}
