// Plain stand-in of Minecraft's BarrelBlock for running the mod here.
package net.minecraft;

public final class class_3708 {
    public static final class_2769<class_2350> field_16320 = new class_2769<>("facing");
}
