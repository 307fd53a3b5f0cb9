/*
 * Stores a random value between baseValue and limitValue in the particle's rangeValue; the two
 * ends may be given in either order.
 */
package particle.initializer;

import java.util.Random;

import particle.Particle;

/**
 * 这是一个范围初始化器，baseValue 可大于也可小于 limitValue。<br>
 */
public class ReverseRangeInitializer implements ParticleInitializer
{
    /**
     * 基准值
     */
    public float baseValue;
    /**
     * 范围另一端的值
     */
    public float limitValue;

    /**
     * 取基准值到另一端值之间的某个范围值。<br>
     *
     * @param baseValue  基准值
     * @param limitValue 范围另一端的值
     */
    public ReverseRangeInitializer(float baseValue, float limitValue)
    {
        this.baseValue = baseValue;
        this.limitValue = limitValue;
    }

    @Override
    public void initialize(Particle particle, Random random)
    {
        // Example: base 10, limit 4 and nextFloat 0.5 give 7; the base itself can be drawn, the
        // limit cannot.
        particle.rangeValue = this.baseValue + random.nextFloat() * (this.limitValue - this.baseValue);
    }
}
