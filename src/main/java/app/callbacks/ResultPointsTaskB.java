/*
 * Runnable wrapper that lets ResultActivity.animatePoints be posted or delayed on a Handler,
 * passing it the stored activity.
 */
package app.callbacks;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultPointsTaskB implements Runnable
{
    public final ResultActivity activity;

    public ResultPointsTaskB(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ResultActivity.animatePoints(activity);
    }
}
