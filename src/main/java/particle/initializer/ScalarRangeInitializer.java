/*
 * Sets the particle's scalarValue to a random float from minValue up to, but not including,
 * maxValue.
 */
package particle.initializer;

import java.util.Random;

import particle.Particle;

/**
 * 初始化粒子的标量值<br>
 */
public class ScalarRangeInitializer implements ParticleInitializer
{
    /**
     * 标量最小值
     */
    public float minValue;

    /**
     * 标量最大值
     */
    public float maxValue;

    /**
     * 在一个范围内随机取一个标量值（给定最小值与最大值）<br>
     *
     * @param minValue 标量最小值
     * @param maxValue 标量最大值
     */
    public ScalarRangeInitializer(float minValue, float maxValue)
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public void initialize(Particle particle, Random random)
    {
        // Example: min 2, max 6 and nextFloat 0.25 give 2 + 1 = 3.
        particle.scalarValue = random.nextFloat() * (this.maxValue - this.minValue) + this.minValue;
    }

}
