/*
 * Writes each animated value of a ValueAnimator into the game's score text as a string, so the
 * text shows the animator's current value on every frame while it runs.
 */
package app.classic.callbacks;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.brinovo.dynamicmemorygame.classicscreen.ClassicGame12;

public class CameraDistanceListener implements ValueAnimator.AnimatorUpdateListener {
    public final ClassicGame12 game;

    public CameraDistanceListener(ClassicGame12 game) {
        this.game = game;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        TextView textView = game.scoreText;
        textView.setText(valueAnimator.getAnimatedValue().toString());
    }
}
