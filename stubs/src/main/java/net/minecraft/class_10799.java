// Plain stand-in of Minecraft's RenderPipelines for running the mod here.
package net.minecraft;

public final class class_10799 {
    public static final String field_56883 = "gui_textured";
}
