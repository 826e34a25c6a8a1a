// Plain stand-in of Minecraft's LookAroundGoal for running the mod here.
package net.minecraft;

public class class_1376 extends class_1352 {
    public class_1376(class_1308 mob) {
    }
}
