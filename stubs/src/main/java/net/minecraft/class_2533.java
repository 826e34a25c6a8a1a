// Plain stand-in of Minecraft's TrapdoorBlock for running the mod here.
package net.minecraft;

public final class class_2533 {
    public static final class_2769<class_2760> field_11625 = new class_2769<>("half");
}
