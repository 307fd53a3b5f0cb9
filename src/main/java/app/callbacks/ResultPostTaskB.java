/*
 * When run, queues ResultFireworksTaskC on the main layout's UI thread, so that burst begins on a
 * later pass of the message queue.
 */
package app.callbacks;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultPostTaskB implements Runnable
{
    public final ResultActivity activity;

    public ResultPostTaskB(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.mainLayout.post(new ResultFireworksTaskC(activity));
    }
}
