/*
 * Launches three confetti particle systems on the result screen, one from each of the activity's
 * emitterTop views. All three use the same scale, speed, angle, rotation, acceleration and fade
 * settings and differ only in drawable and anchor view, so changing the look of the bursts means
 * changing all three blocks alike.
 */
package app.callbacks;

import android.view.animation.AccelerateInterpolator;

import com.brinovo.dynamicmemorygame.R;
import com.brinovo.dynamicmemorygame.ResultActivity;

import particle.ParticleSystem;

public class ResultConfettiTask implements Runnable {

    public final ResultActivity activity;

    public ResultConfettiTask(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        //KONFETİ ANİMASYONU
        ResultActivity resultActivity = this.activity;

        // Each system is built with the activity, 20, a confetti drawable (con1, con3 or con5) and
        // 2000L. The emitterTop fields must already be set when run is called, because emit
        // receives them directly.
        ParticleSystem confetti = new ParticleSystem(resultActivity, 20, R.drawable.con1, 2000L);
        confetti.setScaleRange(0.7f, 1.3f);
        confetti.setSpeedModuleAndAngleRange(0.07f, 0.16f, 0, 180);
        confetti.setRotationSpeedRange(90f, 180f);
        confetti.setAcceleration(0.00013f, 90);
        confetti.setFadeOut(200L, new AccelerateInterpolator());
        // The three emit calls follow one another within one run, so the three bursts begin
        // together.
        confetti.emit(this.activity.emitterTop1, 100, 2000);

        ResultActivity resultActivity1 = this.activity;

        ParticleSystem confetti3 = new ParticleSystem(resultActivity1, 20, R.drawable.con3, 2000L);
        confetti3.setScaleRange(0.7f, 1.3f);
        confetti3.setSpeedModuleAndAngleRange(0.07f, 0.16f, 0, 180);
        confetti3.setRotationSpeedRange(90f, 180f);
        confetti3.setAcceleration(0.00013f, 90);
        confetti3.setFadeOut(200L, new AccelerateInterpolator());
        confetti3.emit(this.activity.emitterTop2, 100, 2000);

        ResultActivity resultActivity2 = this.activity;

        ParticleSystem confetti5 = new ParticleSystem(resultActivity2, 20, R.drawable.con5, 2000L);
        confetti5.setScaleRange(0.7f, 1.3f);
        confetti5.setSpeedModuleAndAngleRange(0.07f, 0.16f, 0, 180);
        confetti5.setRotationSpeedRange(90f, 180f);
        confetti5.setAcceleration(0.00013f, 90);
        confetti5.setFadeOut(200L, new AccelerateInterpolator());
        confetti5.emit(this.activity.emitterTop3, 100, 2000);
    }
}
