package particle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import particle.initializer.ParticleInitializer;
import particle.initializer.PolarVelocityInitializer;
import particle.initializer.ReverseRangeInitializer;
import particle.initializer.ScalarRangeInitializer;
import particle.modifier.AlphaFadeModifier;
import particle.modifier.ParticleModifier;

/**
 * Stand-in for the particle library's ParticleSystem (not served here), handing on to the
 * project's particle package (its initializers and AlphaFadeModifier). new
 * ParticleSystem(activity, maxParticles, drawableId, timeToLive); then setScaleRange,
 * setSpeedModuleAndAngleRange (speed in px/ms and angle range), setSpeedRange (speed range in
 * every direction), setRotationSpeedRange (degrees/s), setAcceleration (px/ms² and its angle) and
 * setFadeOut (fade out over the last ms of a particle's life); emit(view, perSecond, emittingTime)
 * emits from the view's centre for emittingTime ms, oneShot(view, count) emits count particles at
 * once. The particles move for their time to live, a tick every 16 ms on the main thread, drawn on
 * a View (ParticleView) added over the activity's content (android.R.id.content), which is removed
 * when the last particle dies.
 */
public class ParticleSystem {
    private static final long FRAME_MILLIS = 16;

    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final Random random = new Random();
    private final List<ParticleInitializer> initializers = new ArrayList<>();
    private final List<ParticleModifier> modifiers = new ArrayList<>();
    private float accelerationX;
    private float accelerationY;

    public ParticleSystem(Activity activity, int maxParticles, int drawableId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = activity.getResources().getDrawable(drawableId, activity.getTheme());
        this.timeToLive = timeToLive;
    }

    public void setScaleRange(float minScale, float maxScale) {
        initializers.add(new ScalarRangeInitializer(minScale, maxScale));
    }

    public void setSpeedModuleAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        initializers.add(new PolarVelocityInitializer(minSpeed, maxSpeed, minAngle, maxAngle));
    }

    public void setSpeedRange(float minSpeed, float maxSpeed) {
        initializers.add(new PolarVelocityInitializer(minSpeed, maxSpeed, 0, 360));
    }

    public void setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        initializers.add(new ReverseRangeInitializer(minRotationSpeed, maxRotationSpeed));
    }

    public void setAcceleration(float acceleration, int angle) {
        double radians = Math.toRadians(angle);
        accelerationX = (float) (Math.cos(radians) * acceleration);
        accelerationY = (float) (Math.sin(radians) * acceleration);
    }

    public void setFadeOut(long fadeOutMillis, Interpolator interpolator) {
        modifiers.add(new AlphaFadeModifier(255, 0, timeToLive - fadeOutMillis, timeToLive, interpolator));
    }

    public void emit(View emitter, int particlesPerSecond, int emittingTime) {
        start(emitter, particlesPerSecond, emittingTime, 0);
    }

    public void oneShot(View emitter, int count) {
        start(emitter, 0, 0, count);
    }

    /** Emits count particles at once, then particlesPerSecond for emittingTime ms, and moves them. */
    private void start(View emitter, final int particlesPerSecond, final long emittingTime, int count) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final ParticleView view = new ParticleView(activity, drawable);
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int[] emitterLocation = new int[2];
        int[] contentLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        content.getLocationInWindow(contentLocation);
        final float originX = emitterLocation[0] - contentLocation[0] + emitter.getWidth() / 2f;
        final float originY = emitterLocation[1] - contentLocation[1] + emitter.getHeight() / 2f;
        for (int index = 0; index < count; index++) {
            emit(view, originX, originY, 0);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        final long startTime = SystemClock.uptimeMillis();
        handler.post(new Runnable() {
            private int emitted;

            @Override
            public void run() {
                long time = SystemClock.uptimeMillis() - startTime;
                long due = particlesPerSecond * Math.min(time, emittingTime) / 1000;
                for (; emitted < due; emitted++) {
                    emit(view, originX, originY, time);
                }
                tick(view, time);
                if (time < emittingTime + timeToLive) {
                    handler.postDelayed(this, FRAME_MILLIS);
                } else {
                    content.removeView(view);
                }
            }
        });
    }

    private void emit(ParticleView view, float originX, float originY, long time) {
        if (view.particles.size() >= maxParticles) {
            return;
        }
        Particle particle = new Particle();
        particle.originX = originX;
        particle.originY = originY;
        particle.accelerationX = accelerationX;
        particle.accelerationY = accelerationY;
        for (ParticleInitializer initializer : initializers) {
            initializer.initialize(particle, random);
        }
        particle.update(0);
        view.particles.add(particle);
        view.startTimes.add(time);
    }

    /** Moves every particle to its age at time, and drops those whose time to live is over. */
    private void tick(ParticleView view, long time) {
        for (int index = view.particles.size() - 1; index >= 0; index--) {
            long age = time - view.startTimes.get(index);
            if (age > timeToLive) {
                view.particles.remove(index);
                view.startTimes.remove(index);
                continue;
            }
            Particle particle = view.particles.get(index);
            particle.update(age);
            for (ParticleModifier modifier : modifiers) {
                modifier.update(particle, age);
            }
        }
        view.invalidate();
    }

    /** The View the particles are drawn on; particles holds the living ones. */
    public static class ParticleView extends View {
        public final List<Particle> particles = new ArrayList<>();
        final List<Long> startTimes = new ArrayList<>();
        private final Drawable drawable;

        public ParticleView(Context context, Drawable drawable) {
            super(context);
            this.drawable = drawable;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int halfWidth = drawable.getIntrinsicWidth() / 2;
            int halfHeight = drawable.getIntrinsicHeight() / 2;
            drawable.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
            for (Particle particle : particles) {
                canvas.save();
                canvas.translate(particle.currentX, particle.currentY);
                canvas.rotate(particle.rotation);
                canvas.scale(particle.scalarValue, particle.scalarValue);
                drawable.setAlpha(particle.alpha);
                drawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
