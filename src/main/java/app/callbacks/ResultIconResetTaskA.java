/*
 * Restarts the kid image's jump animation from its first frame by clearing whatever animation is
 * still running before starting it again.
 */
package app.callbacks;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultIconResetTaskA implements Runnable
{
    public final ResultActivity activity;

    public ResultIconResetTaskA(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.kidImage.clearAnimation();
        activity.kidImage.startAnimation(activity.kidJumpAnimation);
    }
}
