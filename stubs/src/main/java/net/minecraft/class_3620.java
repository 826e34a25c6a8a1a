// Plain stand-in of Minecraft's MapColor for running the mod here.
package net.minecraft;

public final class class_3620 {
    public static final class_3620 field_16009 = new class_3620();
}
