// Plain stand-in of Minecraft's LookControl for running the mod here.
package net.minecraft;

public class class_1333 {
    private final class_1308 entity;
    private double x, y, z;
    private float maxYaw, maxPitch;
    private int timer;

    public class_1333(class_1308 entity) {
        this.entity = entity;
    }

    protected boolean method_20433() {
        return true;
    }

    public void method_6226(class_1297 target, float maxYaw, float maxPitch) {
        method_6230(target.method_23317(), target.method_33571().field_1351, target.method_23321(), maxYaw, maxPitch);
    }

    public void method_6230(double x, double y, double z, float maxYaw, float maxPitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.maxYaw = maxYaw;
        this.maxPitch = maxPitch;
        this.timer = 2;
    }

    public boolean method_38970() {
        return timer > 0;
    }

    void tick() {
        if (method_20433()) entity.method_36457(0.0f);
        if (timer <= 0) return;
        timer--;
        class_243 eye = entity.method_33571();
        double dx = x - eye.field_1352, dy = y - eye.field_1351, dz = z - eye.field_1350;
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        entity.field_6241 = turn(entity.field_6241, yaw, maxYaw);
        entity.method_36457(turn(entity.method_36455(), pitch, maxPitch));
    }

    static float turn(float from, float to, float max) {
        return from + class_3532.method_15363(class_3532.method_15393(to - from), -max, max);
    }
}
