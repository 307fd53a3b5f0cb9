/*
 * A ValueAnimator yields ints from 0 up to totalGold over 600 ms, and ResultWidthAnimatorUpdaterB
 * writes each one into the gold text. With the default accelerate-decelerate interpolator, the
 * count rises fastest midway; a totalGold of 0 shows 0 throughout.
 */
package app.callbacks;

import android.animation.ValueAnimator;

import com.brinovo.dynamicmemorygame.ResultActivity;

/**
 * Counts the total gold value up from zero
 */
public class ResultSlideAnimationTask implements Runnable
{
    public final ResultActivity activity;

    public ResultSlideAnimationTask(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ValueAnimator animation = ValueAnimator.ofInt(0, activity.totalGold);
        animation.setDuration(600);
        animation.addUpdateListener(new ResultWidthAnimatorUpdaterB(activity));
        animation.start();
    }
}
