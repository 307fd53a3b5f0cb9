/*
 * Checks the particle initializers and the alpha fade against their ranges and timings. The Random
 * is seeded with 7, so the 200 draws in each loop repeat on every run.
 */
package particle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.animation.LinearInterpolator;

import org.junit.Test;

import particle.initializer.PolarVelocityInitializer;
import particle.initializer.ReverseRangeInitializer;
import particle.initializer.ScalarRangeInitializer;
import particle.modifier.AlphaFadeModifier;

import java.util.Random;

public class ParticleRulesTest {
    private final Random random = new Random(7);

    @Test
    public void velocityAnglesAreBroughtIntoRangeAndDrawnWithinIt() {
        PolarVelocityInitializer initializer = new PolarVelocityInitializer(2f, 4f, -30, 30);
        // The test fixes the result for the range -30..30: minAngle is 30 and maxAngle is 330, and
        // the draws below must then fall between 30 and 330.
        assertEquals(30, initializer.minAngle);
        assertEquals(330, initializer.maxAngle);
        // A minimum of -450 comes out as 270, that is -450 + 720, which is still the smaller end
        // against 300.
        assertEquals(270, new PolarVelocityInitializer(1f, 1f, -450, 300).minAngle);
        Particle particle = new Particle();
        for (int i = 0; i < 200; i++) {
            initializer.initialize(particle, random);
            double speed = Math.hypot(particle.velocityX, particle.velocityY);
            // atan2 gives -180..180 degrees; adding 360 and taking % 360 maps it into 0..360 so it
            // can be compared with the stored ends.
            double degrees = (Math.toDegrees(Math.atan2(particle.velocityY, particle.velocityX)) + 360) % 360;
            // The small tolerances absorb float rounding from converting the speed and angle back
            // out of the x/y velocity.
            assertTrue(speed >= 2f - 1e-4 && speed < 4f + 1e-4);
            assertTrue(degrees >= 30 - 1e-3 && degrees < 330 + 1e-3);
        }
    }

    @Test
    public void rangeValuesAreDrawnBetweenTheirEnds() {
        Particle particle = new Particle();
        ScalarRangeInitializer scalar = new ScalarRangeInitializer(0.5f, 1.5f);
        ReverseRangeInitializer reverse = new ReverseRangeInitializer(10f, 4f);
        for (int i = 0; i < 200; i++) {
            scalar.initialize(particle, random);
            reverse.initialize(particle, random);
            assertTrue(particle.scalarValue >= 0.5f && particle.scalarValue < 1.5f);
            // The range (10, 4) is asserted as open at 4 and closed at 10, the reverse of the
            // scalar range's half-open [0.5, 1.5).
            assertTrue(particle.rangeValue > 4f && particle.rangeValue <= 10f);
        }
    }

    @Test
    public void alphaFadesBetweenItsStartAndEndTimes() {
        AlphaFadeModifier fade = new AlphaFadeModifier(255, 0, 1000, 2000, new LinearInterpolator());
        Particle particle = new Particle();
        // At 500 ms, before the 1000 ms start, alpha keeps its start value.
        fade.update(particle, 500);
        assertEquals(255, particle.alpha);
        fade.update(particle, 1500);
        // At 1500 ms the linear progress is 0.5, so alpha is 255 + (0 - 255) * 0.5 = 127.5,
        // asserted as 127.
        assertEquals(127, particle.alpha);
        fade.update(particle, 2500);
        // Past the 2000 ms end, alpha holds the end value.
        assertEquals(0, particle.alpha);
        // A non-zero end of 50 shows that the late value is clamped to the end value, not to zero.
        AlphaFadeModifier partFade = new AlphaFadeModifier(200, 50, 1000, 2000, new LinearInterpolator());
        partFade.update(particle, 500);
        assertEquals(200, particle.alpha);
        partFade.update(particle, 2500);
        assertEquals(50, particle.alpha);
    }
}
