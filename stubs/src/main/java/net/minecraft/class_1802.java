// Plain stand-in of Minecraft's Items for running the mod here.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8162 = new class_1792(new class_1792.class_1793());
    public static final class_1792 field_8137 = new class_1792(new class_1792.class_1793());
}
