// Plain stand-in of Minecraft's MoveControl for running the mod here.
package net.minecraft;

public class class_1335 {
    private final class_1308 entity;
    private double x, z, speed;
    private boolean moving;

    public class_1335(class_1308 entity) {
        this.entity = entity;
    }

    public void method_6239(double x, double y, double z, double speed) {
        this.x = x;
        this.z = z;
        this.speed = speed;
        this.moving = true;
    }

    void tick() {
        if (!moving) return;
        moving = false;
        double dx = x - entity.method_23317(), dz = z - entity.method_23321();
        double dist = Math.sqrt(dx * dx + dz * dz);
        if (dist < 1.0E-3) return;
        float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
        entity.method_36456(yaw);
        entity.field_6283 = yaw;
        double step = Math.min(dist, speed * entity.method_45325(class_5134.field_23719)) / dist;
        entity.method_18800(dx * step, entity.method_18798().field_1351, dz * step);
    }
}
