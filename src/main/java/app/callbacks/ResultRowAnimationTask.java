/*
 * Starts one shared button animation on the three failed-level buttons within the same UI pass, so
 * that all three move in step.
 */
package app.callbacks;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultRowAnimationTask implements Runnable
{
    public final ResultActivity activity;

    public ResultRowAnimationTask(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.homeButtonFailed.startAnimation(activity.resultButtonAnimation);
        activity.levelListButtonFailed.startAnimation(activity.resultButtonAnimation);
        activity.retryButton.startAnimation(activity.resultButtonAnimation);
    }
}
