// Plain stand-in of Minecraft's LimbAnimator for running the mod here.
package net.minecraft;

public class class_8080 {
    private float lastSpeed, speed, pos;

    void update(float target) {
        lastSpeed = speed;
        speed += (target - speed) * 0.4f;
        pos += speed;
    }

    public float method_48572(float tickProgress) {
        return pos - speed * (1.0f - tickProgress);
    }

    public float method_48570(float tickProgress) {
        return class_3532.method_16439(tickProgress, lastSpeed, speed);
    }
}
