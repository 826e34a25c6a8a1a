// Plain stand-in of Minecraft's ArmorStandEntity for running the mod here.
package net.minecraft;

public class class_1531 extends class_1309 {
    public boolean marker;

    public class_1531(class_1299<? extends class_1531> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_6912() {
        return marker;
    }
}
