// Plain stand-in of Minecraft's ClientPlayerEntity for running the mod here.
package net.minecraft;

public class class_746 extends class_742 {
    public class_746(class_638 world, String name) {
        super(world, name);
    }
}
