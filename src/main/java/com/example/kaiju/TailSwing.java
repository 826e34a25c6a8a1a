package com.example.kaiju;

import net.minecraft.class_3532;

/**
 * Damped tail whose tip lags behind the body turn and swings back with a
 * small overshoot. The swing is driven by how far the body turns each tick,
 * not by movement speed.
 *
 * Call {@link #step(float)} once per tick; it snapshots the prev* fields
 * itself. Render lerps with {@link #lerpAngle(float)}.
 */
public final class TailSwing {
    public static final float MAX_ANGLE = 80f;    // tip amplitude (deg)
    private static final float GAIN = 1.0f;       // tip deg per deg of body turn
    private static final float SPRING = 0.12f;    // pull back toward 0
    private static final float DAMPING = 0.72f;   // velocity retention per tick

    private boolean initialized;
    public float prevYaw;
    public float yaw;
    public float prevAngle;
    public float angle;
    private float velocity;

    /** Advance one tick given the current body yaw. */
    public void step(float bodyYaw) {
        // Seeding with the first body yaw makes the first diff 0, so the tail does not whip in
        // from yaw 0.
        if (!initialized) {
            initialized = true;
            yaw = prevYaw = bodyYaw;
        }
        prevYaw = yaw;
        prevAngle = angle;

        // Wrap to the signed shortest turn.
        float diff = class_3532.method_15393(bodyYaw - yaw);
        // yaw keeps accumulating without wrapping, so lerping prevYaw to yaw never crosses the
        // seam.
        yaw = prevYaw + diff;

        // A spring-damper: the body turn drives the swing, the spring pulls it back toward 0, and
        // damping makes the overshoot decay.
        velocity = velocity * DAMPING + diff * GAIN - angle * SPRING;
        angle = class_3532.method_15363(angle + velocity, -MAX_ANGLE, MAX_ANGLE);
    }

    /** Tip speed (deg/tick) from the body turn relative to the swing. */
    public float sweepSpeed() {
        return Math.abs((yaw - prevYaw) - (angle - prevAngle));
    }

    public float lerpAngle(float partialTick) {
        return class_3532.method_16439(partialTick, prevAngle, angle);
    }
}
