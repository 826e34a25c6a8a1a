// Plain stand-in of Minecraft's BedBlock for running the mod here.
package net.minecraft;

public final class class_2244 {
    public static final class_2769<class_2350> field_11177 = class_2741.field_12481;
    public static final class_2769<class_2742> field_9967 = new class_2769<>("part");
}
