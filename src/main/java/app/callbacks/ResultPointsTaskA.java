/*
 * Runnable wrapper that lets ResultActivity.animatePoints be posted or delayed on a Handler,
 * passing it the stored activity.
 */
package app.callbacks;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultPointsTaskA implements Runnable
{
    public final ResultActivity activity;

    public ResultPointsTaskA(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ResultActivity.animatePoints(activity);
    }
}
