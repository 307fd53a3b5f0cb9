/*
 * Implementations set an emitted particle's start values, given the particle and a Random.
 */
package particle.initializer;

import java.util.Random;

import particle.Particle;

/**
 * 粒子初始化器：在粒子发射时设定它的初始值
 */
public interface ParticleInitializer
{
    void initialize(Particle particle, Random random);
}
