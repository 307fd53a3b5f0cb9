package app.callbacks;

import android.view.animation.AccelerateInterpolator;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;

public class ResultConfettiTask implements Runnable {

    public final ResultActivity activity;

    public ResultConfettiTask(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        //KONFETİ ANİMASYONU
        ResultActivity resultActivity = this.activity;

        // The three emitters are set up identically; only the drawable and the emitter view
        // differ. Each block builds its own instance, so any tuning change must be repeated in all
        // three blocks.
        c.d.a.d_2 confetti = new c.d.a.d_2(resultActivity, 20, R.drawable.con1, 2000L);
        confetti.l(0.7f, 1.3f);
        confetti.m(0.07f, 0.16f, 0, 180);
        confetti.k(90f, 180f);
        confetti.i(0.00013f, 90);
        confetti.j(200L, new AccelerateInterpolator());
        confetti.d(this.activity.emitterTop1, 100, 2000);

        ResultActivity resultActivity1 = this.activity;

        c.d.a.d_2 confetti3 = new c.d.a.d_2(resultActivity1, 20, R.drawable.con3, 2000L);
        confetti3.l(0.7f, 1.3f);
        confetti3.m(0.07f, 0.16f, 0, 180);
        confetti3.k(90f, 180f);
        confetti3.i(0.00013f, 90);
        confetti3.j(200L, new AccelerateInterpolator());
        confetti3.d(this.activity.emitterTop2, 100, 2000);

        ResultActivity resultActivity2 = this.activity;

        c.d.a.d_2 confetti5 = new c.d.a.d_2(resultActivity2, 20, R.drawable.con5, 2000L);
        confetti5.l(0.7f, 1.3f);
        confetti5.m(0.07f, 0.16f, 0, 180);
        confetti5.k(90f, 180f);
        confetti5.i(0.00013f, 90);
        confetti5.j(200L, new AccelerateInterpolator());
        confetti5.d(this.activity.emitterTop3, 100, 2000);
    }
}
