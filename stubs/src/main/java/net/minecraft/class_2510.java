// Plain stand-in of Minecraft's StairsBlock for running the mod here.
package net.minecraft;

public final class class_2510 {
    public static final class_2769<class_2350> field_11571 = class_2741.field_12481;
    public static final class_2769<class_2760> field_11572 = new class_2769<>("half");
}
