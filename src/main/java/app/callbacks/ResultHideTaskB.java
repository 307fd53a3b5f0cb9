/*
 * Takes the cup image off the screen with INVISIBLE, which keeps its layout space, and detaches
 * its animation.
 */
package app.callbacks;

import android.view.View;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultHideTaskB implements Runnable
{
    public final ResultActivity activity;

    public ResultHideTaskB(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // Remove the cup from screen
        activity.cupImage.setVisibility(View.INVISIBLE);
        // Without this, a parent keeps drawing an INVISIBLE child while an animation is still
        // attached to it.
        activity.cupImage.clearAnimation();
    }
}
