// Plain stand-in of Minecraft's Criteria for running the mod here.
package net.minecraft;

public final class class_174 {
    public static final class_2123 field_1182 = new class_2123();
}
