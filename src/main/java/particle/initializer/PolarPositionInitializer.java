/*
 * Places a particle at a random point of a ring sector around the origin by drawing an angle in
 * degrees and a radius, then converting them to x and y; each call overwrites the position.
 */
package particle.initializer;

import java.util.Random;

import particle.Particle;

/**
 * 初始粒子位置（就是设定一个粒子的起始坐标）<br>
 * 坐标是使用【Polar Coordinate System（极坐标系） - （半径radius，角度angle）】来设定的。<br>
 */
public class PolarPositionInitializer implements ParticleInitializer
{
    /**
     * 最小半径
     */
    public float minRadius;

    /**
     * 最大半径
     */
    public float maxRadius;

    /**
     * 最小角度
     */
    public int minAngle;

    /**
     * 最大角度
     */
    public int maxAngle;

    /**
     * 在极坐标中，给定【最小半径、最大半径、最小角度、最大角度】，去随机取一个位置做起点<br>
     *
     * @param minRadius 最小半径
     * @param maxRadius 最大半径
     * @param minAngle  最小角度
     * @param maxAngle  最大角度
     */
    public PolarPositionInitializer(float minRadius, float maxRadius, int minAngle, int maxAngle)
    {
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void initialize(Particle particle, Random random)
    {
        // The angle lies in [minAngle, maxAngle), so 0 and 90 give 0..89. When the two differ,
        // maxAngle must exceed minAngle, since nextInt needs a positive bound.
        int degrees = this.minAngle == this.maxAngle ? this.minAngle : random.nextInt(this.maxAngle - this.minAngle) + this.minAngle;
        /* 角度转弧度 */
        float angle = (float) (degrees * Math.PI / 180.0);

        // Radius lies in [minRadius, maxRadius) because nextFloat is in [0, 1); 90 degrees and
        // radius 10 give x near 0 and y 10.
        float mRange = random.nextFloat() * (this.maxRadius - this.minRadius) + this.minRadius;

        /* 由极坐标求x和y坐标 */
        particle.positionX = (float) ((Math.cos(angle) * mRange));
        particle.positionY = (float) ((Math.sin(angle) * mRange));
    }

}
