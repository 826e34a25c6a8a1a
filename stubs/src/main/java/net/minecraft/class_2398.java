// Plain stand-in of Minecraft's ParticleTypes for running the mod here.
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11204 = new class_2394("field_11204");
    public static final class_2394 field_11205 = new class_2394("field_11205");
    public static final class_2394 field_11207 = new class_2394("field_11207");
    public static final class_2394 field_11217 = new class_2394("field_11217");
    public static final class_2394 field_11221 = new class_2394("field_11221");
    public static final class_2394 field_11227 = new class_2394("field_11227");
    public static final class_2394 field_11236 = new class_2394("field_11236");
    public static final class_2394 field_11237 = new class_2394("field_11237");
    public static final class_2394 field_11239 = new class_2394("field_11239");
    public static final class_2394 field_11240 = new class_2394("field_11240");
    public static final class_2394 field_11248 = new class_2394("field_11248");
    public static final class_2394 field_17430 = new class_2394("field_17430");
    public static final class_2394 field_22246 = new class_2394("field_22246");
    public static final class_2394 field_29644 = new class_2394("field_29644");
    public static final class_2394 field_38908 = new class_2394("field_38908");
}
