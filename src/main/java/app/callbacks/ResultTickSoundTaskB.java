/*
 * Runnable wrapper so that ResultActivity.playTickSound can be posted or delayed; each run makes
 * one call for the stored activity.
 */
package app.callbacks;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultTickSoundTaskB implements Runnable
{
    public final ResultActivity activity;

    public ResultTickSoundTaskB(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        ResultActivity.playTickSound(activity);
    }
}
