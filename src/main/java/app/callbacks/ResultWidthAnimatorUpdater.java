/*
 * Animator update listener that writes each animated value as text into one of two score views,
 * picked again on every frame from the activity's level-failed flag.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultWidthAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener
{
    public final ResultActivity activity;

    public ResultWidthAnimatorUpdater(ResultActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        // Only a flag of 1 selects the failed-screen score; any other value, such as 0, selects
        // the normal score text.
        TextView target = activity.levelFailedFlag == 1 ? activity.lastScoreFailedText : activity.lastScoreText;
        target.setText(valueAnimator.getAnimatedValue().toString());
    }
}
