package app.game.callbacks;

import android.animation.ValueAnimator;

import app.util.GameUtils;

import com.brinovo.dynamicmemorygame.dynamicscreen.DynamicGame6;

/**
 * Runs on every animation frame and writes the animated value into moveText.
 */
public  class SecondValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final DynamicGame6 game;

  public SecondValueUpdateListener(DynamicGame6 game) {
    this.game = game;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    GameUtils.showAnimatedValue(animation, game.moveText);
  }
}
