package particle;

/**
 * 粒子：起始位置、速度、加速度、旋转速度、缩放和透明度。<br>
 * Initializers set a particle's start values; update(age) then places it at that age (in ms)
 * from its origin, and modifiers change its alpha.
 */
public class Particle
{
    /**
     * 发射点
     */
    public float originX;
    public float originY;

    /**
     * 相对发射点的起始位置
     */
    public float positionX;
    public float positionY;

    /**
     * 速度（像素/毫秒）
     */
    public float velocityX;
    public float velocityY;

    /**
     * 加速度（像素/毫秒²）
     */
    public float accelerationX;
    public float accelerationY;

    /**
     * 旋转速度（度/秒）
     */
    public float rangeValue;

    /**
     * 缩放
     */
    public float scalarValue = 1f;

    /**
     * 透明度 0..255
     */
    public int alpha = 255;

    /**
     * 当前位置与角度
     */
    public float currentX;
    public float currentY;
    public float rotation;

    /**
     * 粒子在 age 毫秒时的位置与角度
     *
     * @param age 粒子存活的时间（毫秒）
     */
    public void update(long age)
    {
        this.currentX = this.originX + this.positionX + this.velocityX * age + this.accelerationX * age * age / 2f;
        this.currentY = this.originY + this.positionY + this.velocityY * age + this.accelerationY * age * age / 2f;
        this.rotation = this.rangeValue * age / 1000f;
    }
}
