// Plain stand-in of Minecraft's MobSpawnerBlockEntity for running the mod here.
package net.minecraft;

public class class_2636 extends class_2586 {
    private class_1299<?> entityType;

    public void method_46408(class_1299<?> type, class_5819 random) {
        this.entityType = type;
    }

    public class_1299<?> entityType() {
        return entityType;
    }
}
