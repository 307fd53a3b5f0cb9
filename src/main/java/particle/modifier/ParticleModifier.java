package particle.modifier;

import particle.Particle;

/**
 * 粒子修改器：随粒子存活时间修改它的值
 */
public interface ParticleModifier
{
    /**
     * @param particle    粒子
     * @param currentTime 粒子存活的时间（毫秒）
     */
    void update(Particle particle, long currentTime);
}
