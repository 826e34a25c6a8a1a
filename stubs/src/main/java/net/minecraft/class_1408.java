// Plain stand-in of Minecraft's EntityNavigation for running the mod here.
package net.minecraft;

public class class_1408 {
    public class_1408(class_1308 mob, class_1937 world) {
    }

    public void method_6340() {
    }
}
