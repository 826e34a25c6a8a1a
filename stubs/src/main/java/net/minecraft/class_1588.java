// Plain stand-in of Minecraft's HostileEntity for running the mod here.
package net.minecraft;

public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26918() {
        return class_1309.livingAttributes();
    }

    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 reason,
            class_2338 pos, class_5819 random) {
        return world.method_8410().method_8407() != class_1267.field_5801;
    }
}
