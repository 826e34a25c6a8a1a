// Plain stand-in of Minecraft's SpawnEggItem for running the mod here.
package net.minecraft;

public class class_1826 extends class_1792 {
    public class_1826(class_1793 settings) {
        super(settings);
    }
}
