// Plain stand-in of Minecraft's DoorBlock for running the mod here.
package net.minecraft;

public final class class_2323 {
    public static final class_2769<class_2350> field_10938 = class_2741.field_12481;
    public static final class_2769<Boolean> field_10945 = new class_2769<>("open");
    public static final class_2769<class_2756> field_10946 = new class_2769<>("half");
}
