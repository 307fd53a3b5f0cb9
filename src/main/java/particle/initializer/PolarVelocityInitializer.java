/*
 * Gives a particle a random velocity: a speed and a direction in degrees are drawn and turned into
 * x and y components. The constructor normalizes the angle bounds once, so initialize can draw
 * from an ordered, non-negative range.
 */
package particle.initializer;

import java.util.Random;

import particle.Particle;

/**
 * 初始粒子速度（就是设定一个粒子运动的角度（斜度）和速度）<br>
 * 坐标是使用【Polar Coordinate System（极坐标系） - （半径radius，角度angle）】来设定的。<br>
 */
public class PolarVelocityInitializer implements ParticleInitializer
{
    /**
     * 粒子最小速度
     */
    public float minSpeed;

    /**
     * 粒子最大速度
     */
    public float maxSpeed;

    /**
     * 最小角度
     */
    public int minAngle;

    /**
     * 最大角度
     */
    public int maxAngle;

    /**
     * 在极坐标中，给定【最小速度、最大速度、最小角度、最大角度】，去随机取一个角度，和在速度范围内随机取一个速度，去做初始化。<br>
     *
     * @param minVelocity 最小速度
     * @param maxVelocity 最大速度
     * @param minAngle    最小角度
     * @param maxAngle    最大角度
     */
    public PolarVelocityInitializer(float minVelocity, float maxVelocity, int minAngle, int maxAngle)
    {
        this.minSpeed = minVelocity;
        this.maxSpeed = maxVelocity;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;

        /* 把负数转化成正数 */
        while (this.minAngle < 0)
        {
            // Negative angles are raised by 360 until they are non-negative, so -90 becomes 270;
            // angles of 360 or more are left as they are.
            this.minAngle += 360;
        }
        while (this.maxAngle < 0)
        {
            this.maxAngle += 360;
        }

        /* 交换位置 */
        if (this.minAngle > this.maxAngle)
        {
            // Swapping keeps minAngle no larger than maxAngle, so any bound passed to nextInt is
            // positive; equal bounds skip nextInt.
            int tmpAngle = this.minAngle;
            this.minAngle = this.maxAngle;
            this.maxAngle = tmpAngle;
        }
    }

    /**
     * Speed lies in [minSpeed, maxSpeed) and the angle in [minAngle, maxAngle); bounds of 0 and
     * 180 give angles 0..179.
     */
    @Override
    public void initialize(Particle particle, Random random)
    {
        /* 生成随机 速度 */
        float speed = this.minSpeed + random.nextFloat() * (this.maxSpeed - this.minSpeed);
        /*
         * 生成随机 角度
         * 粒子只在 最小角度 和 最大角度 这个范围里射出。
         */
        int angle = this.maxAngle == this.minAngle ? this.minAngle : this.minAngle + random.nextInt(this.maxAngle - this.minAngle);

        /* 角度转弧度 */
        float radians = (float) (angle * Math.PI / 180.0);

        // Example: 90 degrees at speed 2 gives velocityX near 0 and velocityY 2.
        particle.velocityX = (float) (Math.cos(radians) * speed);
        particle.velocityY = (float) (Math.sin(radians) * speed);
    }

}
