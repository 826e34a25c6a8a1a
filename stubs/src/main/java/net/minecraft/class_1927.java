// Plain stand-in of Minecraft's Explosion for running the mod here.
package net.minecraft;

public class class_1927 {
    private final class_1297 entity;

    public class_1927(class_1297 entity) {
        this.entity = entity;
    }

    public class_1309 method_46406() {
        class_1297 cause = entity instanceof class_1676 projectile ? projectile.method_24921() : entity;
        return cause instanceof class_1309 living ? living : null;
    }
}
