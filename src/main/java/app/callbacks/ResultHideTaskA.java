/*
 * Hides the activity's dim overlay with INVISIBLE, which keeps its layout space, and detaches any
 * animation still attached to it.
 */
package app.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultHideTaskA implements Runnable
{
    public final ResultActivity activity;

    public ResultHideTaskA(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.dimLayout.setVisibility(View.INVISIBLE);
        // This is needed because a parent still draws an INVISIBLE child while an animation is
        // attached to it.
        activity.dimLayout.clearAnimation();
    }
}
