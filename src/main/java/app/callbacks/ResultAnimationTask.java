/*
 * Starts the shine animations on three gold views and three point views. It also schedules
 * ResultGlassSoundTask to run 700 ms later on the Looper of the calling thread, so run must be
 * called on a thread that has a Looper.
 */
package app.callbacks;

import android.os.Handler;

import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultAnimationTask implements Runnable {

    public final ResultActivity activity;

    public ResultAnimationTask(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        //YILDIZLAR PARILDAMA ANIMASYONU
        ResultActivity resultActivity = this.activity;
        // postDelayed returns at once, so the sound comes 700 ms after the animations below have
        // started.
        new Handler().postDelayed(new ResultGlassSoundTask(resultActivity), 700);

        this.activity.shineGold1.startAnimation(this.activity.shineStarAnimation1);
        this.activity.shineGold2.startAnimation(this.activity.shineStarAnimation2);
        this.activity.shineGold3.startAnimation(this.activity.shineStarAnimation3);

        // Each of the three Animation objects is started on one gold view and one point view,
        // pairing gold 1 with point 3, gold 2 with point 1 and gold 3 with point 2.
        this.activity.shinePoint3.startAnimation(this.activity.shineStarAnimation1);
        this.activity.shinePoint1.startAnimation(this.activity.shineStarAnimation2);
        this.activity.shinePoint2.startAnimation(this.activity.shineStarAnimation3);
    }
}
