/*
 * When run, queues ResultFireworksTaskB on the main layout's UI thread, so that burst begins on a
 * later pass of the message queue.
 */
package app.callbacks;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultPostTaskA implements Runnable
{
    public final ResultActivity activity;

    public ResultPostTaskA(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.mainLayout.post(new ResultFireworksTaskB(activity));
    }
}
