// Plain stand-in of Minecraft's ItemEntity for running the mod here.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;
    public boolean neverDespawn;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
        method_24203(x, y, z);
    }

    public void method_35190() {
        neverDespawn = true;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!neverDespawn && field_6012 >= 6000) method_31472();
    }
}
