// Plain stand-in of Minecraft's SpiderNavigation for running the mod here.
package net.minecraft;

public class class_1410 extends class_1408 {
    public class_1410(class_1308 mob, class_1937 world) {
        super(mob, world);
    }
}
