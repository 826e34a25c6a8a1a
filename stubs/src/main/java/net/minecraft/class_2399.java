// Plain stand-in of Minecraft's LadderBlock for running the mod here.
package net.minecraft;

public final class class_2399 {
    public static final class_2769<class_2350> field_11253 = class_2741.field_12481;
}
