/*
 * Starts one shared resultButtonAnimation on the home, level list and next buttons, so all three
 * buttons animate together from the same Animation object.
 */
package app.callbacks;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultFadeTask implements Runnable {

    public final ResultActivity activity;

    public ResultFadeTask(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.homeButton.startAnimation(this.activity.resultButtonAnimation);
        this.activity.levelListButton.startAnimation(this.activity.resultButtonAnimation);
        this.activity.nextButton.startAnimation(this.activity.resultButtonAnimation);
    }
}
