// Plain stand-in of Minecraft's StatusEffects for running the mod here.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5899 = class_6880.method_40223(new class_1291());
    public static final class_6880<class_1291> field_5907 = class_6880.method_40223(new class_1291());
    public static final class_6880<class_1291> field_5918 = class_6880.method_40223(new class_1291());
}
