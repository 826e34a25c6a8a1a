// Plain stand-in of Minecraft's ChestBlock for running the mod here.
package net.minecraft;

public final class class_2281 {
    public static final class_2769<class_2350> field_10768 = class_2741.field_12481;
}
