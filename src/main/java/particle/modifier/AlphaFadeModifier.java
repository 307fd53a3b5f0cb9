package particle.modifier;

import android.view.animation.Interpolator;

import particle.Particle;

/**
 * 粒子透明度修改器
 */
public class AlphaFadeModifier implements ParticleModifier
{
    public long startTime;
    public long endTime;
    public float duration;
    public float alphaDelta;
    public Interpolator interpolator;
    private int startAlpha;

    /**
     * 在给定时间点内粒子的透明度插值范围（初始透明度 -> 结束透明度）
     *
     * @param startAlpha 粒子开始透明度
     * @param endAlpha   粒子结束透明度
     * @param startTime  开始时间
     * @param endTime    结束时间
     */
    public AlphaFadeModifier(int startAlpha, int endAlpha, long startTime, long endTime, Interpolator interpolator)
    {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
        this.alphaDelta = endAlpha - startAlpha;
        this.startAlpha = startAlpha;
        this.interpolator = interpolator;
    }

    @Override
    public void update(Particle particle, long currentTime)
    {
        int mAlpha = this.startAlpha;
        // Before startTime the particle keeps its start alpha. After endTime it has its end alpha.
        if (currentTime >= this.startTime)
        {
            if (currentTime > this.endTime)
            {
                mAlpha = (int) (this.startAlpha + this.alphaDelta);
            }
            else
            {
                // Progress runs from 0 at startTime to 1 at endTime. For example, start 0, end
                // 1000 and time 250 with a linear interpolator give 0.25.
                mAlpha = (int) (this.startAlpha + this.alphaDelta * this.interpolator.getInterpolation((currentTime - this.startTime) * 1f / this.duration));
            }
        }
        particle.alpha = mAlpha;
    }
}
