// Plain stand-in of Minecraft's Properties for running the mod here.
package net.minecraft;

public final class class_2741 {
    public static final class_2769<class_2350> field_12481 = new class_2769<>("facing");
    public static final class_2769<class_2738> field_12555 = new class_2769<>("face");
}
