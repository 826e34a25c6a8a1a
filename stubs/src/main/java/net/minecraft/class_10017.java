// Plain stand-in of Minecraft's EntityRenderState for running the mod here.
package net.minecraft;

public class class_10017 {
    public class_1299<?> entityType;
    public float field_53328;
    public float field_53330;
    public int field_61821;
}
