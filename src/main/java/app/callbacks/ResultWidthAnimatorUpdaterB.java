/*
 * Writes each animated value into the gold text, so the number counts up on screen while an
 * animator, such as the one ResultSlideAnimationTask starts, runs.
 */
package app.callbacks;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultWidthAnimatorUpdaterB implements ValueAnimator.AnimatorUpdateListener
{
    public final ResultActivity activity;

    public ResultWidthAnimatorUpdaterB(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        activity.lastGoldText.setText(valueAnimator.getAnimatedValue().toString());
    }
}
